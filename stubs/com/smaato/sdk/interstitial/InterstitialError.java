// Stand-in for the Smaato ad SDK's InterstitialError: why an interstitial failed.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    AD_UNLOADED, INTERNAL_ERROR
}
