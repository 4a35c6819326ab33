// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the SDK's timing and error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzfit {
    public void c(int code, long durationMillis) {
        Log.d("Ads", "event " + code + " took " + durationMillis + " ms");
    }

    public void b(int code, long durationMillis, Exception error) {
        Log.w("Ads", "event " + code + " failed after " + durationMillis + " ms", error);
    }
}
