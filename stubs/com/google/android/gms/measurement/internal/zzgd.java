// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement instance: its log (k), stored settings (j), worker (l), settings (i), event logger (r), clock (p), app id (d) and count of started parts (G).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import app.tasks2.Prefs;

public class zzgd {
    public final zzet k = new zzet();
    public final Prefs j = new Prefs();
    public final zzga l = new zzga();
    public final zzag i = new zzag();
    public final zzik r = new zzik();
    public final Clock p = DefaultClock.getInstance();
    public String d;
    public int G;
    private final zzd sessions = new zzd();
    private final zzlc lifecycle = new zzlc();

    /** Counts a started part. */
    public void b() {
    }

    /** Whether measurement is enabled; it is off here. */
    public boolean d() {
        return false;
    }

    public zzd j() {
        return sessions;
    }

    public zzlc l() {
        return lifecycle;
    }

    /** Checks a part was made. */
    public static void f(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void g(Object part) {
        f(part);
    }

    public static void h(Object part) {
        f(part);
    }
}
