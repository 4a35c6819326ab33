/*
 * Shows at most one app-open ad each time the observed lifecycle reaches ON_START, and reloads
 * placements as ads finish. The manager is the AdListener passed to each placement's load, so
 * show, dismiss and fail events return here and drive dispatchFrom. Static flags on AdManager gate
 * showing: onAdShown sets loadingInterstitial, onAdDismissed clears it, and onStart skips while
 * any flag blocks.
 */
package com.Dorvoto.AppOpen;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AdManager;


import appopen.AdListener;
import appopen.AdPlacement;
import appopen.FullScreenCallback;
import placement.PlacementConfig;

import java.util.ArrayList;

public class AppOpenManager implements LifecycleObserver, AdListener {
    public ArrayList<AdPlacement> callbacks;

    public AppOpenConfig config;
    public ArrayList<PlacementConfig> placements;
    public int shownCount=0;

    public final void dispatchFrom(int index) {

        // Returning here means no placement loads again once shownCount reaches a config.adFormatCap other
        // than -1.
        if (config.adFormatCap != -1 && shownCount >= config.adFormatCap) {
            return;
        }
        // Sequential mode loads only the placement after the given index; otherwise all placements load.
        if (config.sequential) {
            // With three placements, dispatchFrom(0) loads only index 1, dispatchFrom(2) loads
            // nothing, and dispatchFrom(-1) loads index 0.
            if (index + 1 < callbacks.size()) {
                callbacks.get(index + 1).load(this);
            }
        }else {
            for (AdPlacement cb : callbacks) {
                cb.load(this);
            }
        }


    }
    @Override
    public final void onAdShown(int index) {
           // This is the manager-wide count checked against config.adFormatCap. Each placement keeps its own
           // count, which onStart raises.
           shownCount++;
           AdManager.loadingInterstitial=true;
        Log.e("dorvoto_appopen", index +"----onShow---------");
    }


  @Override
   public final void onAdDismissed(int index) {
        Log.e("dorvoto_appopen", index +"----onDismiss---------");
       AdManager.loadingInterstitial=false;
        // Passing -1 restarts loading: index 0 in sequential mode, every placement otherwise.
        dispatchFrom(-1);
    }

    @Override
    public final void onAdFailed(int index) {
        Log.e("dorvoto_appopen", index +"----onFailed---------");
        // Only sequential mode reacts, trying the placement after the failed one; in parallel mode
        // a failure loads nothing until the next dismissal.
        if (config.sequential) {
            dispatchFrom(index);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("dorvoto_appopen","---------------onstart---------------");

        // Each early return leaves this start without an ad; nativeReady and appOpenVisible are
        // also cleared, so each suppresses only one start.
        if (AdManager.bannerVisible) return;


        if (AdManager.loadingInterstitial) return;

         if(AdManager.nativeReady){
             AdManager.nativeReady=false;
             return;
         }

        if (AdManager.appOpenVisible) {
            AdManager.appOpenVisible = false;
            return;
        }

        if (config.adFormatCap != -1 && shownCount >= config.adFormatCap) {
            Log.e("dorvoto_appopen","----isAdFormatCapReachedLimit---------");
            return;
        }

        // Show the first placement that is past its visit threshold, under its cap and has an ad ready.
        for (AdPlacement cb : callbacks) {
            boolean readyPlacement=false;
            boolean visitCapReached=
                    cb.context.getSharedPreferences("dorvoto", Context.MODE_PRIVATE).getInt("app_visit",0)<=cb.config.appVisitCap;
            if(visitCapReached){
                if(cb.listener!=null){
                    Log.e("dorvoto_appopen",cb.index +"----appVisitCapReached---------");
                }
            }else{
                boolean placementCapReachedLimit=
                        cb.config.placementCap != -1 &&
                                cb.shownCount >= cb.config.placementCap;
                if(placementCapReachedLimit){
                    if(cb.listener!=null) {
                        Log.e("dorvoto_appopen", cb.index + "----placementCapReachedLimit---------");
                    }
                }else{
                    readyPlacement=cb.googleReady() || cb.facebookReady();
                }
            }

            if(readyPlacement){
                // googleAd is preferred over facebookAd when both are ready; the break means at
                // most one placement shows per start.
                if(cb.googleReady()){
                    cb.googleAd.setFullScreenContentCallback(new FullScreenCallback(cb, 0));
                    cb.googleAd.show(cb.context);
                    cb.shownCount++;
                }else if( cb.facebookReady()){
                    cb.facebookAd.showAd();
                    cb.shownCount++;
                }
                break;
            }
        }
    }



}
