// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement worker thread.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzga {
    /** Checks the caller runs on the worker; work here runs where it is called. */
    public void k() {
    }
}
