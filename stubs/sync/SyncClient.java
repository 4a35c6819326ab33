// Stands in for the remote config realtime sync client (remote config service): it never connects,
// and a fetch answers no changes, so the app keeps its defaults.
package sync;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

public final class SyncClient {
    public final Metadata metadata = new Metadata();
    public final Clock clock = DefaultClock.getInstance();
    public Object idProvider;
    public ScheduledExecutorService executor;

    public boolean canConnect() {
        return false;
    }

    public void scheduleRetry() {
    }

    public Task fetch(String id, Object token) {
        return Tasks.forResult(null);
    }

    public static final class Metadata {
        public RetryState retryState = new RetryState(new Date(0L));

        public RetryState getRetryState() {
            return retryState;
        }
    }
}
