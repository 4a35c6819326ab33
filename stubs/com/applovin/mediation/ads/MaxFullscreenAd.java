// Part of the stand-in for AppLovin MAX: a full-screen ad whose load serves nothing and reports no
// fill to the listener on the main thread, so it is never ready and never shown.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadFailed(adUnitId, new MaxError() {
                @Override
                public int getCode() {
                    return NO_FILL;
                }

                @Override
                public String getMessage() {
                    return "No fill";
                }
            }));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
