// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): a measurement feature flag; k0, b0 and e0 are the ones asked about.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public final class zzeg {
    public static final zzeg k0 = new zzeg("session_stitching_token");
    public static final zzeg b0 = new zzeg("session_aib");
    public static final zzeg e0 = new zzeg("session_referrer");

    public final String name;

    private zzeg(String name) {
        this.name = name;
    }
}
