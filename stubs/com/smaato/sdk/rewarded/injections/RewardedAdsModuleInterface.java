// Stand-in for the Smaato ad SDK's RewardedAdsModuleInterface: an ad format's module. This build has no ad formats, so the module provides nothing.
package com.smaato.sdk.rewarded.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class RewardedAdsModuleInterface {
    /** What the module provides to the container; there is no format here to provide. */
    public static Object e(RewardedAdsModuleInterface module, DiConstructor diConstructor) {
        return null;
    }
}
