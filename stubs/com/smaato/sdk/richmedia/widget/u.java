// Stand-in for the Smaato ad SDK's u: the rich media web view client, which holds its web view (a).
package com.smaato.sdk.richmedia.widget;

public class u {
    public final RichMediaWebView a;

    public u(RichMediaWebView a) {
        this.a = a;
    }
}
