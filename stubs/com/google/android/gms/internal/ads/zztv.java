// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a media source event listener.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zztv {
    /** A load started. */
    void c(int windowIndex, zztl periodId, zztc loadInfo, zzth loadData);

    /** A load completed. */
    void f(int windowIndex, zztl periodId, zztc loadInfo, zzth loadData);

    /** The downstream format changed. */
    void h(int windowIndex, zztl periodId, zzth loadData);

    /** A load failed. */
    void g(int windowIndex, zztl periodId, zztc loadInfo, zzth loadData, IOException error, boolean canceled);

    /** A load was canceled. */
    void k(int windowIndex, zztl periodId, zztc loadInfo, zzth loadData);
}
