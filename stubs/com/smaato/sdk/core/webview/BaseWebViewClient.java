// Stand-in for the Smaato ad SDK's BaseWebViewClient: the SDK's web view client and its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    /** Tells callback of a failed page load. */
    public static void b(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onHttpError(request, error);
    }

    public interface WebViewClientCallback {
        void onHttpError(WebResourceRequest request, WebResourceError error);
    }
}
