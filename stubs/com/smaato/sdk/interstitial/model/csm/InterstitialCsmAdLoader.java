// Stand-in for the Smaato ad SDK's InterstitialCsmAdLoader: loads a mediated interstitial. No mediated network is here.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {
    public static void a(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
