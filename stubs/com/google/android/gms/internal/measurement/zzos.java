// Stand-in for a piece of Firebase Analytics (obfuscated name kept): the session flags (d); none is on here.
package com.google.android.gms.internal.measurement;

public final class zzos {
    public static final zzos d = new zzos();

    public final Flags c = new Flags();

    private zzos() {
    }

    public static final class Flags {
        public boolean zza() {
            return false;
        }
    }
}
