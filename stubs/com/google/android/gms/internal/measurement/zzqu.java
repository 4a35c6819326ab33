// Stand-in for a piece of Firebase Analytics (obfuscated name kept): a feature flag reader; no flag is on here.
package com.google.android.gms.internal.measurement;

public final class zzqu {
    private zzqu() {
    }

    public static boolean b() {
        return false;
    }
}
