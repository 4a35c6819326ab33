// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): builder checks.
package com.google.android.gms.internal.ads;

public final class zzgvw {
    private zzgvw() {
    }

    /** Throws unless the builder's value of type has been set. */
    public static <T> void b(T value, Class<T> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
