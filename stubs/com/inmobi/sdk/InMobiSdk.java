// Stand-in for the InMobi ad SDK's entry point: it never initializes, and says so.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** Initializes the SDK for accountId; there is no SDK here, so the listener is told it failed. */
    public static void c(SdkInitializationListener listener, String accountId, JSONObject consent, Context context) {
        if (listener != null) listener.onInitializationComplete(new Error("InMobi SDK is not available"));
    }
}
