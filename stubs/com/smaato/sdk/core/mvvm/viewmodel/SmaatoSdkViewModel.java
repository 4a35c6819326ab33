// Stand-in for the Smaato ad SDK's SmaatoSdkViewModel: an ad's state. No ad loads here.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    public static void e(SmaatoSdkViewModel model, Consumer<?> consumer, Boolean visible) {
    }
}
