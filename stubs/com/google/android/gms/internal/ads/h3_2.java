// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the pending reply of a javascript call.
package com.google.android.gms.internal.ads;

public class h3_2 {
    public final zzbnc call;
    public final zzbme completion;
    public final zzcal failure;

    public h3_2(zzbnc call, zzbme completion, zzcal failure) {
        this.call = call;
        this.completion = completion;
        this.failure = failure;
    }
}
