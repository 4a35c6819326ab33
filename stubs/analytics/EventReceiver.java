// Stand-in for Firebase Crashlytics' analytics event receiver: analytics tells it of each event.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
