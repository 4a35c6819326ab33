// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the app a measurement call is about: its package (c) and stored consent (x).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzq {
    public final String c;
    public final String x;

    public zzq(String c, String x) {
        this.c = c;
        this.x = x;
    }
}
