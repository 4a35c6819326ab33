/*
 * Receives AdMob interstitial load results for an InterstitialLoader. Failures go to onFailed; a
 * loaded ad is stored, reported through onLoaded, then given a FullScreenCallback bound to the
 * same loader.
 */
package ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcallbacks.FullScreenCallback;

public final class GoogleAdLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialLoader loader;



    public GoogleAdLoadCallback(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.loader.onFailed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialLoader interstitialLoader = this.loader;
        // The ad is stored even after a timeout, since onLoaded only skips its own work, and a
        // non-null googleAd stops later AdMob requests in loadAd.
        interstitialLoader.googleAd = interstitialAd;


        InterstitialLoader loaderAdmob = this.loader;
        loaderAdmob.onLoaded();

        (interstitialLoader.googleAd).setFullScreenContentCallback(new FullScreenCallback(interstitialLoader, 1));
    }
}
