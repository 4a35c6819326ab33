// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a composite media source: its event dispatchers (c, d) and how child ids and times map to its own.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public class zzsu {
    public final zztu c = new zztu(new CopyOnWriteArrayList<>(), null);
    public final zzql d = new zzql(new CopyOnWriteArrayList<>(), null);

    /** The child's media time in this source's time; children here share it. */
    public long t(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }

    /** Prepares the child's dispatch. */
    public void s(Object childId) {
    }

    /** The child's period id in this source; children here share it. */
    public zztl u(Object childId, zztl periodId) {
        return periodId;
    }
}
