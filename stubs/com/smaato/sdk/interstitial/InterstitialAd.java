// Stand-in for the Smaato ad SDK's InterstitialAd: a loaded interstitial; none is ever loaded here.
package com.smaato.sdk.interstitial;

public abstract class InterstitialAd {
}
