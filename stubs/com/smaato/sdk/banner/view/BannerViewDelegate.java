// Stand-in for the Smaato ad SDK's BannerViewDelegate: puts a banner's content in its view. No banner loads here.
package com.smaato.sdk.banner.view;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;

public class BannerViewDelegate {
    public static void e(BannerViewDelegate delegate, AdContentView content, BannerView view) {
    }
}
