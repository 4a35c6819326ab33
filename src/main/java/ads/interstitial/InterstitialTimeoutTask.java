/*
 * Runnable that serves an InterstitialLoader and picks its job by kind: it either ends a load that
 * took too long or reissues an AdMob request. It keeps no state beyond the loader and the kind.
 */
package ads.interstitial;

import android.util.Log;

import com.Dorvoto.Interstitial.InterstitialManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 0 reports a load timeout; any other kind retries an AdMob load.
 */
public final class InterstitialTimeoutTask implements Runnable {
    public final int kind;

    public final InterstitialLoader loader;


    public InterstitialTimeoutTask(InterstitialLoader loader, int i) {
        this.kind = i;
        this.loader = loader;
    }

    @Override
    public final void run() {
        InterstitialLoader target;
        InterstitialManager interstitialManager;
        switch (this.kind) {
            case 0:
                target = this.loader;

                // Set first so that any late onLoaded or onFailed from the network is ignored; the
                // next startTimeout clears it.
                target.timedOut = true;
                interstitialManager = (InterstitialManager) target.manager;
                interstitialManager.getClass();

                int val = target.placement;
                Log.e("dorvoto_interstitial", val + "----onTimeOut---------");
                // With the waterfall off, a timeout only logs, and the placement is left without
                // an ad.
                if (interstitialManager.config.waterfallEnabled != false) {
                    interstitialManager.dispatchFrom(val);
                    return;
                }
                return;

            default:
                target = this.loader;

                // Same request as the AdMob branch of InterstitialLoader.loadAd: it is skipped
                // when an ad is already held and otherwise gets a fresh 10-second timeout.
                String adUnitNameAdmob = target.config.adUnitId;
                if (target.googleAd != null) {
                    return;
                }

                target.startTimeout();

                AdRequest adRequest = new AdRequest.Builder().build();

                GoogleAdLoadCallback googleAdLoadCallback = new GoogleAdLoadCallback(target);

                InterstitialAd.load(target.activity, adUnitNameAdmob, adRequest, googleAdLoadCallback);


                return;
        }
    }
}
