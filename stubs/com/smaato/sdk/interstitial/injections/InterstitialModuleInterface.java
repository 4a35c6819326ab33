// Stand-in for the Smaato ad SDK's InterstitialModuleInterface: an ad format's module. This build has no ad formats, so the module provides nothing.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class InterstitialModuleInterface {
    /** What the module provides to the container; there is no format here to provide. */
    public static Object a(InterstitialModuleInterface module, DiConstructor diConstructor) {
        return null;
    }
}
