// Stand-in for Meta Audience Network's banner AdView: an empty layout that never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context) {
        super(context);
    }

    /** Runs the layout's own configuration handling for the ad view's parent API. */
    public static void access$001(AdView adView, Configuration configuration) {
        adView.superOnConfigurationChanged(configuration);
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
