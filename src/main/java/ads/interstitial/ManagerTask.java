/*
 * Runnable that, by kind, either reopens an InterstitialManager for showing or restarts its
 * dispatch. It holds nothing but the manager and the kind.
 */
package ads.interstitial;

import android.util.Log;

import com.Dorvoto.Interstitial.InterstitialManager;

/**
 * Kind 0 allows ads to be shown again; any other kind dispatches from the start.
 */
public final class ManagerTask implements Runnable {
    public final int kind;

    public final InterstitialManager manager;

    public ManagerTask(InterstitialManager managerVar, int i) {
        this.kind = i;
        this.manager = managerVar;
    }

    @Override
    public final void run() {
        InterstitialManager managerCopy;
        switch (this.kind) {
            case 0:
                managerCopy = this.manager;
                managerCopy.getClass();
                Log.e("dorvoto_interstitial", "----canShowAds---------");
                // loaded is set and scheduled is cleared together, so the manager is free to show
                // again.
                managerCopy.loaded = true;
                managerCopy.scheduled = false;
                return;
            default:
                managerCopy = this.manager;
                // -1 is the same start value InterstitialLoader.onDismissed passes when adInterval
                // is 0.
                managerCopy.dispatchFrom(-1);
                return;
        }
    }
}
