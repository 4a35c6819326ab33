// Stand-in for the Smaato ad SDK's RewardedCsmAdLoader: loads a mediated rewarded ad. No mediated network is here.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;

public class RewardedCsmAdLoader {
    public static void c(RewardedCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
