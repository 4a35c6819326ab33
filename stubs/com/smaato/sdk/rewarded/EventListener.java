// Stand-in for the Smaato ad SDK's EventListener: what a rewarded ad reports to.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdFailedToLoad(RewardedRequestError error);

    void onAdError(Throwable error);
}
