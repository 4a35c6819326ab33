// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement log and its levels.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzet {
    public final zzer h = new zzer(Log.ERROR);
    public final zzer i = new zzer(Log.ERROR);
    public final zzer j = new zzer(Log.ERROR);
    public final zzer k = new zzer(Log.WARN);
    public final zzer l = new zzer(Log.WARN);
    public final zzer m = new zzer(Log.WARN);
    public final zzer n = new zzer(Log.INFO);
    public final zzer o = new zzer(Log.DEBUG);
    public final zzer p = new zzer(Log.VERBOSE);

    /** The log tag. */
    public String z() {
        return "FA";
    }
}
