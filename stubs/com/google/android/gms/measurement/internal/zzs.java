// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the install referrer client: its instance (a).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzs {
    public final zzgd a;

    public zzs(zzgd a) {
        this.a = a;
    }

    /** Whether a referrer can be asked for; never here. */
    public boolean b() {
        return false;
    }

    /** Whether the cached campaign is still valid. */
    public boolean c() {
        return false;
    }
}
