// Stand-in for the Smaato ad SDK's EventListener: what an interstitial reports to.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdError(InterstitialAd ad, InterstitialError error);
}
