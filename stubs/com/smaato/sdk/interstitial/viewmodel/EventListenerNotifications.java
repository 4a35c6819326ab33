// Stand-in for the Smaato ad SDK's EventListenerNotifications: tells the interstitial listener what happened.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;

public class EventListenerNotifications {
    /** Tells listener that the interstitial failed. */
    public static void c(EventListener listener, EventListenerNotifications notifications, Throwable error) {
        listener.onAdError(null, InterstitialError.INTERNAL_ERROR);
    }
}
