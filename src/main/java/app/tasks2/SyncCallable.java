/*
 * Callable whose constructor fixes one of two modes. Kind 1 runs maintenance on a DiskCache: it
 * trims the cache and rebuilds the journal when needed. Kind 0 calls verifyState on a component
 * reached through a zzgv owner and then throws.
 */
package app.tasks2;

import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzlh;

import java.io.IOException;
import java.util.concurrent.Callable;

import cache.DiskCache;

public final class SyncCallable implements Callable {
    public final int kind;
    public final Object target;

    public SyncCallable(DiskCache cache) {
        this.kind = 1;
        this.target = cache;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                zzgv owner = (zzgv) this.target;
                owner.c.b();
                ServiceComponent component = owner.c.j;
                zzlh.H(component);
                component.verifyState();
                // This path always throws after verifyState, so a kind-0 call never returns a
                // value.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                // Holding the cache's monitor keeps the trim and rebuild from interleaving with
                // other code that locks the same cache. A null journalWriter skips all work, and
                // the call returns null.
                synchronized (this.target) {
                    DiskCache cache = (DiskCache) this.target;
                    if (cache.journalWriter != null) {
                        cache.trimToSize();
                        // redundantOpCount is zeroed only when a rebuild happened; otherwise it
                        // keeps its current count.
                        if (((DiskCache) this.target).journalRebuildRequired()) {
                            ((DiskCache) this.target).rebuildJournal();
                            ((DiskCache) this.target).redundantOpCount = 0;
                        }
                    }
                }
                return null;
        }
    }

    public SyncCallable(zzgv owner, zzau event, String origin) {
        this.kind = 0;
        this.target = owner;
    }
}
