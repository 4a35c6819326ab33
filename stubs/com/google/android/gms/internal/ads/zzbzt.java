// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzt {
    private static final String TAG = "Ads";

    private zzbzt() {
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzj(String message) {
        Log.w(TAG, message);
    }
}
