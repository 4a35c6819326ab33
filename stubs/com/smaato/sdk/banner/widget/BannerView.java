// Stand-in for the Smaato ad SDK's BannerView: the banner layout; it never shows an ad here.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
