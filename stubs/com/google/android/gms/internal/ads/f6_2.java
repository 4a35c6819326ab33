// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad request for an ad size.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class f6_2 {
    public final z5_2 graph;
    public final Context context;
    public final String adUnitId;
    public final com.google.android.gms.ads.internal.client.zzq adSize;

    public f6_2(z5_2 graph, Context context, String adUnitId, com.google.android.gms.ads.internal.client.zzq adSize) {
        this.graph = graph;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}
