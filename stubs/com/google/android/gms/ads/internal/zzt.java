// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the SDK's singletons.
// zzp() gives its utilities; nothing here needs them set up.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final zzt INSTANCE = new zzt();

    private zzt() {
    }

    public static zzt zzp() {
        return INSTANCE;
    }
}
