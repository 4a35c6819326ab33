// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the signals an ad request carries.
package com.google.android.gms.internal.ads;

public class zzdrg {
    public final Object signals;

    public zzdrg(Object signals) {
        this.signals = signals;
    }
}
