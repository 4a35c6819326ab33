// Stand-in for the Smaato ad SDK's BannerViewModel: a banner's state. No banner loads here.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void l(BannerViewModel model, Consumer<?> consumer, Boolean visible) {
    }

    public static void i(BannerViewModel model, BannerError error, BannerView view) {
    }
}
