/*
 * Each MAX event goes to one loader method: a load to onLoaded, a display to onShown, a hide to
 * onDismissed and a load failure to onFailed. The loader then sees the same shown-then-dismissed
 * order that the AdMob callback reports.
 */
package adcallbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.interstitial.InterstitialLoader;

/** Forwards AppLovin MAX interstitial callbacks to the loader. Clicks and show failures are not reported. */
public final class MaxListener implements MaxAdListener {
    public final InterstitialLoader loader;
    public final int kind;

    public MaxListener(InterstitialLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loader.onLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        loader.onShown();
    }

    /**
     * Hiding is the MAX form of dismissal, but unlike FullScreenCallback no ad reference is
     * cleared here.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        loader.onDismissed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * The ad unit id and the error are dropped; the loader learns only that the load failed.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loader.onFailed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
