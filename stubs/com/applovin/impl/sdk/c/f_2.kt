// Stands in for the shrinker's leftover helper (obfuscated name kept, in a bundled SDK's package)
// that took a manifest-declared image loader module; the app declares none, so it is never reached
// with one and has nothing to do.
package com.applovin.impl.sdk.c

object f_2 {
    @JvmStatic
    fun p(module: Any?) {
    }
}
