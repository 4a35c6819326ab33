// Stand-in for a piece of Firebase Analytics (obfuscated name kept): a check whether measurement is in debug mode.
package com.google.android.gms.internal.measurement;

public interface zzr {
    boolean zza();
}
