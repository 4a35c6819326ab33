// Stands in for the analytics event logger that crash reports hand their events to. Its
// implementers take an event in one of three ways (log it, log it and wait for the callback, or
// be told it was logged); each one they do not take does nothing.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    default void logEvent(Bundle bundle) {
    }

    default void logEventAndAwaitCallback(Bundle bundle) {
        logEvent(bundle);
    }

    default void onLogEvent(Bundle bundle) {
        logEvent(bundle);
    }
}
