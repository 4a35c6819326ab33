// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement client: its instance (c).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzfu {
    public final Object c;

    public zzfu(Object c) {
        this.c = c;
    }
}
