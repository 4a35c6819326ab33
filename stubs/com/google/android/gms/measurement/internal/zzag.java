// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement settings: every feature is off.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzag {
    public zzfu e;

    public boolean w(String appId, zzeg flag) {
        return false;
    }
}
