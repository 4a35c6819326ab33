// Stands in for the remote config sync's back-off state (remote config service).
package sync;

import java.util.Date;

public final class RetryState {
    public final Date retryAfter;

    public RetryState(Date retryAfter) {
        this.retryAfter = retryAfter;
    }
}
