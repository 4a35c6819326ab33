// Stand-in for the Smaato ad SDK's in-app browser model: the page's url and the web view showing it.
package browser;

import android.webkit.WebView;

public class BrowserModel {
    public String url;
    public WebView webView;
}
