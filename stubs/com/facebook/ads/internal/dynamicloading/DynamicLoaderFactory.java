// Stand-in for Meta Audience Network's DynamicLoaderFactory: with no SDK to load, the loader it
// makes gives a media view implementation that shows nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return (MediaView.ConstructorParams params, MediaView mediaView) -> {
            };
        }
    }
}
