package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.interstitial.InterstitialLoader;

/** Reports an AdMob interstitial being shown and dismissed to its loader. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoader loader;
    public final int kind;

    public FullScreenCallback(InterstitialLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loader.onShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is used up once dismissed, so the next loadAd requests a new one.
        loader.googleAd = null;
        loader.onDismissed();
    }
}
