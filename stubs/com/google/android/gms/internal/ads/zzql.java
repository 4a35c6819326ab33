// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a DRM session event dispatcher for one period (a), with its listeners (b).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public class zzql {
    public final CopyOnWriteArrayList<zzqm> b;
    public final zztl a;

    public zzql(CopyOnWriteArrayList<zzqm> b, zztl a) {
        this.b = b;
        this.a = a;
    }
}
