// Stand-in for the Smaato ad SDK's RichMediaAdContentView: the view holding an MRAID ad.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public class RichMediaAdContentView extends AdContentView {
    public RichMediaAdContentView(Context context) {
        super(context);
    }

    /** Resizes webView to params. No MRAID ad runs here, so there is nothing to resize. */
    public static void b(RichMediaAdContentView view, RichMediaWebView webView, ResizeParams params) {
    }
}
