// Stand-in for the Smaato ad SDK's SmaatoSdkViewDelegate: puts an ad's content in its view. No ad loads here.
package com.smaato.sdk.core.mvvm.view;

import com.smaato.sdk.core.ui.AdContentView;

public class SmaatoSdkViewDelegate {
    public static void a(SmaatoSdkViewDelegate delegate, AdContentView content, Boolean visible) {
    }
}
