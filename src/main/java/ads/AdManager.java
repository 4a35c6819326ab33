/*
 * Holds ad state shared by the whole app in static fields and routes native, banner and
 * interstitial requests through it. queueNativeAd and queueBanner each keep a single pending
 * request: the previous one is cleared first, and the new container and callback are kept when no
 * config object is set or when its check returns false. showInterstitial decides readiness from
 * the InterstitialManager's config, applies the type rules and the global cap, then walks the
 * manager's loaders and shows the first ad a network reports ready. Since every field is static,
 * all callers share one pending request of each kind.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.Dorvoto.AppOpen.AppOpenManager;
import com.Dorvoto.Interstitial.InterstitialManager;
import com.ironsource.mediationsdk.IronSource;

import ads.interstitial.InterstitialConfig;
import ads.interstitial.InterstitialLoader;
import ads.interstitial.InterstitialPlacement;

import nativeads.NativeRequest;

import listeners.ScanProgressListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AdManager {

    public static boolean adsEnabled = true;

    public static NativeRequest pendingNativeCallback;
    public static LinearLayout nativeContainer;
    public static boolean nativeReady;

    public static boolean appOpenVisible;
    public static boolean bannerVisible;

    public static ScanProgressListener pendingCallback;
    public static LinearLayout bannerContainer;
    public static int pendingType;

    public static com.smaato.sdk.core.remoteconfig.generic.a_2 bannerConfig;
    public static InterstitialManager interstitialManager;
    public static AppOpenManager appOpenManager;

    public static com.smaato.sdk.core.remoteconfig.generic.a_2 interstitialConfig;
    public static Activity currentActivity;
    public static List pendingQueue = new ArrayList();

    /**
     * Compared with config.threshold in showInterstitial; modes 0 and 2 need it to be strictly
     * greater than the threshold.
     */
    public static int displayCount;
    public static boolean loadingInterstitial;

    /**
     * Only one native request is kept, so a new call drops the previous one. Without
     * interstitialConfig the request is stored and load() is called at once. With it, the request
     * is stored only when p returns false, and load is not called here.
     */
    public static void queueNativeAd(LinearLayout container, NativeRequest callback) {
        pendingNativeCallback = null;
        nativeContainer = null;

        if (interstitialConfig != null) {
            com.smaato.sdk.core.remoteconfig.generic.a_2 config = interstitialConfig;
            if (!config.p(container)) {
                pendingNativeCallback = callback;
                nativeContainer = container;
            }
        } else {
            pendingNativeCallback = callback;
            nativeContainer = container;
            callback.load();
        }
    }

    /**
     * Single-slot banner request that also stores the type. With bannerConfig set, q returning
     * true calls onComplete at once and leaves the slot empty, while false stores the request.
     * Without a config the request is stored and no callback runs.
     */
    public static void queueBanner(LinearLayout container, ScanProgressListener callback, int type) {
        bannerContainer = null;
        pendingCallback = null;
        pendingType = 0;

        if (bannerConfig != null) {
            com.smaato.sdk.core.remoteconfig.generic.a_2 config = bannerConfig;
            if (!config.q(container, type)) {
                pendingCallback = callback;
                bannerContainer = container;
                pendingType = type;
            } else {
                callback.onComplete();
            }
        } else {
            pendingCallback = callback;
            bannerContainer = container;
            pendingType = type;
        }
    }

    /**
     * Returns without showing anything when there is no manager, readiness fails, the type is
     * disallowed, the global cap is reached, or no loader has a ready ad.
     */
    public static void showInterstitial(Activity activity, int type) {
        boolean ready = false;
        InterstitialManager manager = interstitialManager;
        if (manager == null) return;

        InterstitialConfig config = manager.config;
        // Mode 0 gates on displayCount alone, 1 on the manager's loaded flag and 2 on both; any
        // other mode leaves ready false. Example: mode 0 with threshold 3 passes at displayCount 4
        // but not at 3.
        int configType = config.mode;

        // First check: is ready?
        if (configType == 0) {
            if (displayCount > config.threshold)
                ready = true;
        } else if (configType == 1) {
            ready = manager.loaded;
        } else if (configType == 2) {
            if (displayCount > config.threshold && manager.loaded)
                ready = true;
        }

        if (ready) {
            // Type 1 needs allowType1 and type 2 needs allowType2; every other type passes.
            // Example: type 2 with allowType2 false gives false and nothing is shown.
            boolean typeReady = (config.allowType1 || type != 1) && (config.allowType2 || type != 2);

            if (typeReady) {
                // A limit of -1 disables the global cap; otherwise showing stops once
                // manager.shownCount reaches limit.
                boolean countReady = config.limit != -1 && manager.shownCount >= config.limit;
                if (countReady) {
                    Log.e("dorvoto_interstitial", "----isAdFormatCapReachedLimit---------");
                    return;
                }

                // Second check: show the ad of the first placement that has one ready
                for (Object item : manager.callbacks) {
                    InterstitialLoader callback = (InterstitialLoader) item;

                    boolean blocked = false;
                    // The visit count defaults to 0 when unset. A placement is blocked until
                    // app_visit exceeds appVisitCap, so with appVisitCap 2 the third visit is the
                    // first that can show.
                    SharedPreferences prefs = callback.activity.getSharedPreferences("dorvoto", 0);
                    int visitCount = prefs.getInt("app_visit", 0);

                    InterstitialPlacement itemConfig = callback.config;
                    if (visitCount <= itemConfig.appVisitCap) {
                        blocked = true;
                        if (callback.manager != null) {
                            Log.e("dorvoto_interstitial", callback.placement + "----appVisitCapReached---------");
                        }
                    } else {
                        int currentShows = callback.shownCount;
                        int maxShows = itemConfig.placementCap;
                        // A placementCap of -1 means this placement has no per-placement limit.
                        if (maxShows != -1 && currentShows >= maxShows) {
                            blocked = true;
                            if (callback.manager != null) {
                                Log.e("dorvoto_interstitial", callback.placement + "----placementCapReachedLimit---------");
                            }
                        }
                    }

                    boolean notBlocked = !blocked;
                    boolean isAdReady = false;

                    // Networks are checked in a fixed order: googleAd, the Facebook ad,
                    // IronSource, then maxAd. The show branch below repeats the same order, so it
                    // shows the network that passed this check.
                    if (notBlocked) {
                        if (callback.googleAd != null) {
                            isAdReady = true;
                        } else if (callback.isFacebookReady()) {
                            isAdReady = true;
                        } else if (IronSource.isInterstitialReady()) {
                            isAdReady = true;
                        } else {
                            boolean appLovinReady = false;
                            if (callback.maxAd != null) appLovinReady = callback.maxAd.isReady();
                            if (appLovinReady) isAdReady = true;
                        }
                    }

                    if (isAdReady) {
                        // Show the ad
                        if (callback.googleAd != null) {
                            callback.googleAd.show(activity);
                            callback.shownCount++;
                        } else if (callback.isFacebookReady()) {
                            callback.facebookAd.show();
                            callback.shownCount++;
                        } else if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                            callback.shownCount++;
                        } else {
                            boolean appLovinReady = false;
                            if (callback.maxAd != null) appLovinReady = callback.maxAd.isReady();
                            if (appLovinReady) {
                                callback.maxAd.showAd();
                                callback.shownCount++;
                            }
                        }
                        // Returning after the first ready placement means at most one ad is shown
                        // per call.
                        return;
                    }
                }
            }
        }
    }
}
