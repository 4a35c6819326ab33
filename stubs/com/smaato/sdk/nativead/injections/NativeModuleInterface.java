// Stand-in for the Smaato ad SDK's NativeModuleInterface: an ad format's module. This build has no ad formats, so the module provides nothing.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class NativeModuleInterface {
    /** What the module provides to the container; there is no format here to provide. */
    public static Object f(NativeModuleInterface module, DiConstructor diConstructor) {
        return null;
    }
}
