/*
 * Loads an app-open ad for one placement once two caps allow it: a visit count from the dorvoto
 * preferences and this placement's shown count. context, config and index must be set before load
 * is called, since it reads them at once. The ad and its load time stay on public fields for other
 * code to read, and googleReady and facebookReady say whether one is held. Only failures reach the
 * listener while loading; for the AppLovin ad, shown and dismissed also come through here.
 */
package appopen;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import placement.PlacementConfig;

/**
 * Loads one app-open placement's ad from its network (1 AdMob, 5 AppLovin MAX) and reports the
 * result to the listener by index.
 */
public class AdPlacement {
    public Activity context;
    public PlacementConfig config;
    public AdListener listener;
    public int index;
    /**
     * Compared with config.placementCap; at or above it, load fails at once.
     */
    public int shownCount;
    public AppOpenAd googleAd;
    public MaxAppOpenAd facebookAd;
    /**
     * Wall-clock milliseconds of the latest successful load on either network.
     */
    public long timestamp;
    public int attempts;

    public final boolean googleReady() {
        return googleAd != null;
    }

    public final boolean facebookReady() {
        return facebookAd != null && facebookAd.isReady();
    }

    public final void load(AdListener adListener) {
        this.listener = adListener;
        // Visits must exceed appVisitCap before loading, as for interstitials; -1 placementCap
        // means no cap.
        int visitCount = context.getSharedPreferences("dorvoto", 0).getInt("app_visit", 0);
        // With appVisitCap 3, visits 0 to 3 fail and the fourth loads; placementCap 2 with
        // shownCount 2 fails too.
        if (visitCount <= config.appVisitCap
                || (config.placementCap != -1 && shownCount >= config.placementCap)) {
            adListener.onAdFailed(index);
            return;
        }
        if (config.network == 1) {
            // An AdMob ad already held is kept and the listener hears nothing.
            if (googleReady()) return;
            AppOpenAd.load(context, config.adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    googleAd = ad;
                    timestamp = System.currentTimeMillis();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    listener.onAdFailed(index);
                }
            });
        } else if (config.network == 5) {
            if (facebookReady()) return;
            // A new MaxAppOpenAd replaces whatever was held whenever none is ready, including one
            // still loading.
            facebookAd = new MaxAppOpenAd(config.adUnitId, context);
            facebookAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    timestamp = System.currentTimeMillis();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    listener.onAdShown(index);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    listener.onAdDismissed(index);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    listener.onAdFailed(index);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
            facebookAd.loadAd();
        }
    }
}
