// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a javascript call's failure report.
package com.google.android.gms.internal.ads;

public interface zzcal {
    void zze(Throwable error);
}
