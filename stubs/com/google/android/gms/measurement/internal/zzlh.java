// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the measurement upload service: its parts, and how many were made (s) and initialized (t).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.util.HashMap;
import java.util.Map;

import app.tasks2.AnalyticsWorker;
import app.tasks2.Batcher;
import app.tasks2.DefaultOption;
import app.tasks2.EventController;

public class zzlh {
    public final zzgd n;
    public zzfu c;
    public AnalyticsWorker j;
    public zzfl m;
    public EventController e;
    public zzkb k;
    public Batcher h;
    public zzks g;
    public DefaultOption f;
    public int s;
    public int t;
    public boolean o;
    private final zzag settings = new zzag();
    private final Map<String, zzhb> consents = new HashMap<>();

    public zzlh(zzgd n) {
        this.n = n;
        this.c = new zzfu(n);
    }

    /** Checks the service was started. */
    public void b() {
    }

    /** Checks the caller runs on the worker; work here runs where it is called. */
    public void d() {
    }

    public zzga t() {
        return n.l;
    }

    public zzet s() {
        return n.k;
    }

    public zzag J() {
        return settings;
    }

    public Clock c() {
        return n.p;
    }

    /** The consent stored for the package. */
    public zzhb M(String packageName) {
        zzhb consent = consents.get(packageName);
        return consent == null ? new zzhb(100) : consent;
    }

    /** Stores the consent for the package. */
    public void p(String packageName, zzhb consent) {
        consents.put(packageName, consent);
    }

    /** Resets the app's measurement data; none is kept. */
    public void m(zzq app) {
    }

    /** Records the app's install; none is kept. */
    public void I(zzq app) {
    }

    /** Records the app's update; none is kept. */
    public void j(zzq app) {
    }

    /** Schedules the next upload; there is nothing to upload. */
    public void C() {
    }

    /** Checks a part was made. */
    public static void H(Object part) {
        if (part == null) throw new IllegalStateException("Upload Component not created");
    }
}
