// Stand-in for the Smaato ad SDK's RichMediaWebView: the web view an MRAID ad runs in; clicked records a user click.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public boolean clicked;

    public RichMediaWebView(Context context) {
        super(context);
    }

    public interface Callback {
        void handleMraidUrl(String url, boolean clicked);
    }
}
