package appopen;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Reports an AdMob app-open ad being shown and dismissed to its placement's listener. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdPlacement placement;
    public final int kind;

    public FullScreenCallback(AdPlacement placement, int kind) {
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        placement.listener.onAdShown(placement.index);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is used up once dismissed, so the next load requests a new one.
        placement.googleAd = null;
        placement.listener.onAdDismissed(placement.index);
    }
}
