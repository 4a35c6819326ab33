// Stand-in for the Smaato ad SDK's MraidPresenterImpl: the MRAID presenter: orientation handling and the ad's MRAID properties.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public class MraidPresenterImpl {
    public final OrientationManager orientationManager = new OrientationManager();
    public final JsProperties mraidJsProperties = new JsProperties();

    /** Opens view's ad content in context. No MRAID ad runs here. */
    public static void k(MraidPresenterImpl presenter, View view, Context context) {
    }

    public static final class OrientationManager {
        public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {
        }
    }

    public static final class JsProperties {
        private final MraidExpandProperties expandProperties = new MraidExpandProperties();

        public MraidExpandProperties getExpandProperties() {
            return expandProperties;
        }
    }
}
