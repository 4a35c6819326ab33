// Stand-in for the Smaato ad SDK's LinkHandler: opens an ad's click URL, here straight in the browser.
package com.smaato.sdk.core.linkhandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkHandler {
    public final Context context;

    public LinkHandler(Context context) {
        this.context = context;
    }

    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onError) {
        d(this, url, onSuccess, onError);
    }

    /** Opens url in the app that views it; onError runs when there is none. */
    public static void d(LinkHandler handler, String url, Runnable onSuccess, Runnable onError) {
        try {
            handler.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (onError != null) onError.run();
            return;
        }
        if (onSuccess != null) onSuccess.run();
    }
}
