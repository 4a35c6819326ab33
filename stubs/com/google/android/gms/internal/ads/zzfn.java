// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): helpers.
package com.google.android.gms.internal.ads;

public final class zzfn {
    private zzfn() {
    }

    /** Whether both are null or equal. */
    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
