// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the upload storage part: the first run time (i).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzkb {
    public final zzfe i = new zzfe();

    public zzkb(zzlh owner) {
    }

    /** Initializes the storage. */
    public void m() {
    }
}
