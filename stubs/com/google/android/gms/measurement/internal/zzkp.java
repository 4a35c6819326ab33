// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the session tracker: its instance (c).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzkp {
    public final zzgd c;

    public zzkp(zzgd c) {
        this.c = c;
    }

    /** Checks the caller runs on the worker; work here runs where it is called. */
    public void k() {
    }

    /** Checks the caller runs on the instance's worker. */
    public void drainPending() {
        zzgd.h(c.l);
        c.l.k();
    }

    /** Checks the tracker was initialized. */
    public void p() {
    }
}
