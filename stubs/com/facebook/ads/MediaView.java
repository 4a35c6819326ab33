// Stand-in for Meta Audience Network's MediaView: an empty layout holding the media implementation
// that the dynamic loader gives it.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.api.AdComponentViewApiProvider;
import com.facebook.ads.internal.api.MediaViewApi;

/**
 * An empty layout that keeps its context in ConstructorParams and only stores an attached
 * provider; it draws no media.
 */
public class MediaView extends RelativeLayout {
    public final ConstructorParams mConstructorParams;
    public MediaViewApi mMediaViewApi;
    public AdComponentViewApiProvider mAdComponentViewApi;
    public MediaView(Context context) {
        super(context);
        this.mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(AdComponentViewApiProvider provider) {
        this.mAdComponentViewApi = provider;
    }

    public static final class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
