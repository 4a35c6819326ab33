// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad signal source.
package com.google.android.gms.internal.ads;

public interface zzexk {
}
