// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an interstitial ad loader. No ad is ever loaded here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzdrr {
    public final long timeoutMillis;
    public final Context context;
    public final zzdrg signals;
    public final z5_2 graph;
    public final String adUnitId;

    public zzdrr(long timeoutMillis, Context context, zzdrg signals, z5_2 graph, String adUnitId) {
        this.timeoutMillis = timeoutMillis;
        this.context = context;
        this.signals = signals;
        this.graph = graph;
        this.adUnitId = adUnitId;
    }
}
