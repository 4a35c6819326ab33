// Stand-in for the Smaato ad SDK's BannerModuleInterface: an ad format's module. This build has no ad formats, so the module provides nothing.
package com.smaato.sdk.banner.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class BannerModuleInterface {
    /** What the module provides to the container; there is no format here to provide. */
    public static Object c(BannerModuleInterface module, DiConstructor diConstructor) {
        return null;
    }
}
