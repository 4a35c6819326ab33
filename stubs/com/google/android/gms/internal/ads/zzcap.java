// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a callback that takes a result.
package com.google.android.gms.internal.ads;

public interface zzcap {
    void zza(Object result);
}
