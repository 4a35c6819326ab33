// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a byte string.
package com.google.android.gms.internal.ads;

public final class zzgno {
    public final byte[] bytes;

    private zzgno(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies length bytes of data from offset. */
    public static zzgno A(int offset, int length, byte[] data) {
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return new zzgno(copy);
    }
}
