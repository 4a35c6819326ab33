// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement session counter.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzd {
    /** Records the time a session ended. */
    public void o(long elapsedRealtime) {
    }
}
