// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the log of the measurement library's own events.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import java.util.List;

public interface zzen {
    void b(String name, int type, boolean flag1, List<Object> params, boolean flag2);
}
