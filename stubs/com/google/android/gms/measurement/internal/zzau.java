// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): a measurement event.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

public class zzau {
}
