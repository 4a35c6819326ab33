package com.Dorvoto.Interstitial;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.interstitial.InterstitialConfig;
import ads.interstitial.InterstitialListener;
import ads.interstitial.InterstitialLoader;
import ads.interstitial.ManagerTask;

import java.util.ArrayList;

public class InterstitialManager implements LifecycleObserver, InterstitialListener {
    public int shownCount;
    public  boolean loaded;
    public Handler handler, mainHandler;
    public InterstitialConfig config;
    public ArrayList<InterstitialLoader> callbacks;
    public ArrayList items;

     public boolean scheduled;
    public boolean paused;

    public final void dispatchFrom(int index) {

        // Returning here also skips scheduleNext, so no new show is queued once the cap is met.
        if (config.adFormatCap != -1 && shownCount >= config.adFormatCap) {
            return;
        }
        // Sequential mode loads only the loader after the given index. Otherwise all loaders load
        // together from the start (-1), and a failed placement's index loads none again.
        if (config.sequential) {
            if (index + 1 < callbacks.size()) {
                callbacks.get(index + 1).loadAd(this);
            }
        }else if (index == -1) {
            for (InterstitialLoader cb : callbacks) {
                cb.loadAd(this);
            }
        }
        // This runs after every dispatch. The scheduled flag makes it a no-op while a show is
        // already pending.
        scheduleNext();
    }

    public final void scheduleNext() {
        // At most one showRunnable is ever posted on the handler.
        if (scheduled) return;


        // After a pause the resume delay is used once, otherwise the regular delay.
        long delay=paused ? config.firstDelay : config.delay;
        if(paused){
            paused=false;
        }
        loaded=false;

        scheduled = true;

        handler.postDelayed(showRunnable, delay);

    }



    public ManagerTask showRunnable;
    public ManagerTask mainRunnable;



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("dorvoto_interstitiala","-------onstart--------");
        // onStart only schedules a show; loading happens in dispatchFrom.
        scheduleNext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A show cancelled by onPause is scheduled again with the resume delay.
        if (paused) {
            scheduleNext();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e("dorvoto_interstitiala","-------onPause--------");
        // Only a pending show is cancelled and marked paused. If nothing was pending, the next
        // schedule uses the regular delay.
        if (scheduled) {
            if(handler!=null)handler.removeCallbacks(showRunnable);
            scheduled = false;
            paused = true;
            loaded=false;
        }
    }


}
