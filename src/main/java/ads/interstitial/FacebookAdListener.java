/*
 * Adapts Facebook interstitial events for an InterstitialLoader. Load success, load error,
 * dismissal and display go to the loader's onLoaded, onFailed, onDismissed and onShown, while
 * clicks and logged impressions are ignored. One instance is built for each Facebook ad requested
 * in InterstitialLoader.loadAd.
 */
package ads.interstitial;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookAdListener implements InterstitialAdListener {
    public final InterstitialLoader loader;



    public FacebookAdListener(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.loader.onLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        this.loader.onFailed();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.loader.onDismissed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        this.loader.onShown();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
