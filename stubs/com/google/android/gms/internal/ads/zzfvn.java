// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a future's callback: zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzfvn {
    void zza(Throwable error);

    void zzb(Object result);
}
