// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement service binder: its service (c).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzgv {
    public final zzlh c;

    public zzgv(zzlh c) {
        this.c = c;
    }
}
