// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the network state part.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzfl {
    public zzfl(zzlh owner) {
    }
}
