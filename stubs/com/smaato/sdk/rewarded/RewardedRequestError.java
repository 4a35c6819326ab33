// Stand-in for the Smaato ad SDK's RewardedRequestError: why a rewarded ad could not be loaded.
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
    public final String adSpaceId;

    public RewardedRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
