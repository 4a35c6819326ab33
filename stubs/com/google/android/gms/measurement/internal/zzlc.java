// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the session stitching part.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzlc {
    /** Stitches the new session to the last; there is none here. */
    public void v() {
    }
}
