// Stands in for the analytics transport's work initializer (analytics service): holds its parts.
package work;

import java.util.concurrent.Executor;

import store.ApiService;
import sync.SyncGuard;

public class WorkSetup {
    public final Executor executor;
    public final ApiService store;
    public final Repository scheduler;
    public final SyncGuard guard;

    public WorkSetup(Executor executor, ApiService store, Repository scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
