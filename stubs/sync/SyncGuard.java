// Stands in for the analytics transport's synchronization guard (analytics service).
package sync;

public interface SyncGuard {
}
