// Part of the stand-in for the Google Mobile Ads SDK: every load ends here, reporting no fill on the
// main thread, as the SDK reports its load results.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static <AdT> void report(AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
