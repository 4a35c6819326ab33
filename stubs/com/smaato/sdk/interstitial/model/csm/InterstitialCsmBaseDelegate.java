// Stand-in for the Smaato ad SDK's InterstitialCsmBaseDelegate: a mediated interstitial adapter.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmBaseDelegate {
}
