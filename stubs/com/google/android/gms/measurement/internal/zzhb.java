// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): a consent setting: each type's state (a).
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import java.util.EnumMap;

public class zzhb {
    public final EnumMap<zzha, Boolean> a = new EnumMap<>(zzha.class);
    public final int priority;

    public zzhb(int priority) {
        this.priority = priority;
    }

    /** Reads a consent setting from its stored form, in which a 1 grants ad storage then analytics. */
    public static zzhb b(int priority, String stored) {
        zzhb consent = new zzhb(priority);
        if (stored != null) {
            zzha[] types = zzha.values();
            for (int i = 0; i < types.length && i + 1 < stored.length(); i++) {
                char value = stored.charAt(i + 1);
                if (value == '0' || value == '1') consent.a.put(types[i], value == '1');
            }
        }
        return consent;
    }

    /** Whether any of types is denied here but was not denied in other. */
    public boolean g(zzhb other, zzha... types) {
        for (zzha type : types) {
            if (Boolean.FALSE.equals(a.get(type)) && !Boolean.FALSE.equals(other.a.get(type))) return true;
        }
        return false;
    }
}
