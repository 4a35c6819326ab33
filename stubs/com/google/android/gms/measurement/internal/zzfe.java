// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): one stored long setting.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzfe {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
