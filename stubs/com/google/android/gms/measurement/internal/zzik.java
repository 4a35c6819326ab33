// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement event logger.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzik {
    public zzs n;

    public void r(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }

    public void v(String origin, Bundle params, String name) {
    }

    public void w(long timestamp, Bundle params, String origin, String name) {
    }

    public void E(long timestamp, Object value, String origin, String name) {
    }
}
