// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the upload scheduler: its instance (c) and alarm (d).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzks {
    public final zzlh owner;
    public final zzgd c;
    public final Alarm d = new Alarm();

    public zzks(zzlh owner) {
        this.owner = owner;
        this.c = owner.n;
    }

    /** Initializes the scheduler. */
    public void m() {
    }

    /** Checks it was initialized. */
    public void p() {
    }

    public static final class Alarm {
        /** Starts an upload; there is nothing to upload. */
        public void r() {
        }
    }
}
