// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): the consent types.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public enum zzha {
    AD_STORAGE, ANALYTICS_STORAGE
}
