// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a media source's event dispatcher for one period (a): tells every listener in b.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class zztu {
    public final CopyOnWriteArrayList<zztv> b;
    public final zztl a;

    public zztu(CopyOnWriteArrayList<zztv> b, zztl a) {
        this.b = b;
        this.a = a;
    }

    public void a(zzth loadData) {
        for (zztv listener : b) listener.h(0, a, loadData);
    }

    public void b(zztc loadInfo, zzth loadData) {
        for (zztv listener : b) listener.k(0, a, loadInfo, loadData);
    }

    public void c(zztc loadInfo, zzth loadData) {
        for (zztv listener : b) listener.f(0, a, loadInfo, loadData);
    }

    public void d(zztc loadInfo, zzth loadData, IOException error, boolean canceled) {
        for (zztv listener : b) listener.g(0, a, loadInfo, loadData, error, canceled);
    }

    public void e(zztc loadInfo, zzth loadData) {
        for (zztv listener : b) listener.c(0, a, loadInfo, loadData);
    }
}
