// Stand-in for Firebase Crashlytics' analytics event logger: how a crash-side event reaches analytics.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle params);
}
