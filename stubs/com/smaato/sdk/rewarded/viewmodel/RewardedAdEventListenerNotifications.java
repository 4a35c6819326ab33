// Stand-in for the Smaato ad SDK's RewardedAdEventListenerNotifications: tells the rewarded ad listener what happened.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    /** Tells listener that the rewarded ad failed. */
    public static void c(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
        listener.onAdError(error);
    }

    /** Tells listener that no rewarded ad could be loaded. */
    public static void j(EventListener listener, RewardedRequestError error) {
        listener.onAdFailedToLoad(error);
    }

    /** Hands the current listener to consumer; none is held without an ad. */
    public static void i(RewardedAdEventListenerNotifications notifications, Consumer<?> consumer) {
    }

    /** Tells listener that the rewarded ad failed. */
    public static void k(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
        listener.onAdError(error);
    }
}
