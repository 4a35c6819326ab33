// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a load's media data: data type (a), track type (b), start (c) and end (d) times.
package com.google.android.gms.internal.ads;

public class zzth {
    public final int a;
    public final int b;
    public final long c;
    public final long d;

    public zzth(int a, int b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
