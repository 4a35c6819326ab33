/*
 * Loads one interstitial placement from one of several ad networks and reports the outcome to an
 * InterstitialManager. loadAd stores the manager and checks the app-visit and per-placement caps.
 * It then starts a 10-second timeout and asks the configured network for an ad, whose callbacks
 * come back through onLoaded, onFailed, onShown and onDismissed. onLoaded and onFailed cancel the
 * timeout, and both are ignored once it has fired. Cap rejections, failures and timeouts hand
 * control to the manager's dispatchFrom with this placement when its waterfall is enabled.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.Dorvoto.Interstitial.InterstitialManager;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import adcallbacks.MaxListener;
import ads.AdManager;
import app.core.ObjectWrapper2;

public final class InterstitialLoader {
    public InterstitialAd googleAd;
    public int placement;
    public InterstitialPlacement config;
    public InterstitialListener manager;
    public Activity activity;
    public MaxInterstitialAd maxAd;
    public com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Set to true by InterstitialTimeoutTask kind 0 and cleared by startTimeout; while true,
     * onLoaded and onFailed return at once.
     */
    public boolean timedOut;
    /**
     * Ads shown for this placement, compared with config.placementCap in loadAd; the manager keeps
     * its own separate total.
     */
    public int shownCount;
    public Handler handler;
    public InterstitialTimeoutTask timeoutTask;

    /**
     * With a non-zero adInterval, the manager's mainRunnable is posted after that many
     * milliseconds and scheduleNext is called. With 0, the manager dispatches again at once from
     * -1.
     */
    public final void onDismissed() {
        InterstitialManager interstitialManager = (InterstitialManager) this.manager;
        // getClass() throws NullPointerException here if loadAd has not yet set a manager.
        interstitialManager.getClass();

        Log.e("dorvoto_interstitial", "------onDismiss---------");
        AdManager.bannerVisible = false;

        int delayMs = interstitialManager.config.adInterval;
        if (delayMs != 0) {
            interstitialManager.mainHandler.postDelayed(interstitialManager.mainRunnable, (long) (delayMs));
            interstitialManager.scheduleNext();
        } else {
            interstitialManager.dispatchFrom(-1);
        }
    }


    /**
     * Must run before each network request. Removing the pending task first keeps a single timeout
     * queued, so a second request restarts the 10-second window instead of adding another.
     */
    public final void startTimeout() {
        InterstitialManager interstitialManager = (InterstitialManager) this.manager;
        interstitialManager.getClass();

        int val = this.placement;
        Log.e("dorvoto_interstitial", val + "----onRequest---------");

        this.timedOut = false;

        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, (long) 10000);
    }

    public final void onShown() {

        InterstitialManager interstitialManager = (InterstitialManager) this.manager;
        interstitialManager.getClass();
        Log.e("dorvoto_interstitial", "------onShow---------");
        // The global display counter is reset, and both the manager-wide and the per-placement
        // show counts go up by one.
        AdManager.displayCount = 0;
        interstitialManager.shownCount++;
        this.shownCount++;
        AdManager.bannerVisible = true;
    }



    /**
     * True only when a Facebook ad exists, has loaded and has not been invalidated; otherwise
     * loadAd requests a new one.
     */
    public final boolean isFacebookReady() {
        com.facebook.ads.InterstitialAd ad = this.facebookAd;

        boolean val = (ad != null && ad.isAdLoaded() && !this.facebookAd.isAdInvalidated()) != false;

        return val;
    }



    public final void loadAd(InterstitialListener managerCallback) {
        this.manager = managerCallback;

        Context context = this.activity;
        boolean adsEnabled = AdManager.adsEnabled;
        // Read from the "dorvoto" preferences. A missing "app_visit" counts as 0.
        int visitCount = context.getSharedPreferences("dorvoto", 0).getInt("app_visit", 0);

        InterstitialPlacement config = this.config;
        // This placement needs more visits than appVisitCap: with a cap of 3, visit counts 0 to 3
        // are rejected and 4 proceeds.
        boolean visitCapMet = (visitCount <= config.appVisitCap);


        int placement = this.placement;

        if (visitCapMet) {
            InterstitialManager interstitialManager = (InterstitialManager) this.manager;
            interstitialManager.getClass();

            Log.e("dorvoto_interstitial", placement + "----onFailedDuetoPlacementAppVisitCap---------");
            if (interstitialManager.config.waterfallEnabled != false) {
                interstitialManager.dispatchFrom(placement);
            }
            return;
        }

        // A placementCap of -1 means no limit; with a cap of 2, loads are refused once this loader
        // has shown 2 ads.
        if (config.placementCap != -1 && this.shownCount >= config.placementCap) {
            InterstitialManager interstitialManager = (InterstitialManager) this.manager;
            interstitialManager.getClass();

            Log.e("dorvoto_interstitial", placement + "----onFailedDuetoPlacementCapReached---------");
            if (interstitialManager.config.waterfallEnabled != false) {
                interstitialManager.dispatchFrom(placement);
            }
            return;
        }

        // Network: 1 AdMob, 2 Meta Audience Network, 4 ironSource, 5 AppLovin MAX
        if (config.network == 1) {
            try {
                String adUnitNameAdmob = config.adUnitId;
                // An AdMob ad already held is kept for showing, so no request or timeout is
                // started.
                if (this.googleAd != null) {
                    return;
                }
                this.startTimeout();
                AdRequest adRequest = new AdRequest.Builder().build();

                GoogleAdLoadCallback googleAdLoadCallback = new GoogleAdLoadCallback(this);

                InterstitialAd.load(this.activity, adUnitNameAdmob, adRequest, googleAdLoadCallback);
            } catch(Exception e){
                try {
                    // If the request throws, an InterstitialTimeoutTask of kind 1 repeats this
                    // AdMob request on the UI thread outside the try; an error from posting it is
                    // dropped.
                    this.activity.runOnUiThread(new InterstitialTimeoutTask(this, 1));
                }catch (Exception ignored) {
                }

            }

        } else if (config.network == 2) {
            String adUnitNameFb = config.adUnitId;

            boolean isFacebookReady = this.isFacebookReady();



            if (!isFacebookReady) {
                this.startTimeout();
                // Each request replaces facebookAd with a new instance rather than reusing the
                // previous one.
                this.facebookAd = new com.facebook.ads.InterstitialAd(this.activity, adUnitNameFb);
                com.facebook.ads.InterstitialAd facebookAd = this.facebookAd;
                FacebookAdListener listenerFb = new FacebookAdListener(this);
                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listenerFb).build());
            }

        } else if (config.network == 4) {

            // Readiness comes from the static IronSource API, not from a field of this loader.
            boolean isIronSourceReady = IronSource.isInterstitialReady();

            if (!isIronSourceReady) {
                this.startTimeout();
                ObjectWrapper2 ironSourceListener = new ObjectWrapper2(this, 14);

                // The listener is set on the static IronSource API before every load.
                IronSource.setLevelPlayInterstitialListener(ironSourceListener);
                IronSource.loadInterstitial();
            }

        } else if (config.network == 5) {
            String adUnitNameMax1 = config.adUnitId;
            MaxInterstitialAd maxAd = this.maxAd;
            // A ready MAX ad is kept; otherwise a new MaxInterstitialAd replaces any earlier one.
            if (maxAd != null && maxAd.isReady()) {
                return;
            }
            this.startTimeout();

            this.maxAd = new MaxInterstitialAd(adUnitNameMax1, this.activity);

            MaxListener listenerMax = new MaxListener(this, 1);

            this.maxAd.setListener(listenerMax);

            this.maxAd.loadAd();
        }
    }

    /**
     * Only logs and cancels the pending timeout; the manager is not otherwise notified here.
     */
    public final void onLoaded() {
        if (this.timedOut) {
            return;
        }

        InterstitialManager interstitialManager = (InterstitialManager) this.manager;
        interstitialManager.getClass();

        int val = this.placement;
        Log.e("dorvoto_interstitial", val + "----onLoaded---------");

        this.handler.removeCallbacks(this.timeoutTask);
    }

    /**
     * Passes control to the manager's waterfall from this placement when it is enabled. The
     * timeout is then cancelled so it cannot dispatch the same placement a second time.
     */
    public final void onFailed() {
        if (this.timedOut) {
            return;
        }

        InterstitialManager interstitialManager = (InterstitialManager) this.manager;
        interstitialManager.getClass();

        int val = this.placement;
        Log.e("dorvoto_interstitial", val + "----onFailed---------");

        if (interstitialManager.config.waterfallEnabled != false) {
            interstitialManager.dispatchFrom(val);
        }

        this.handler.removeCallbacks(this.timeoutTask);
    }
}
