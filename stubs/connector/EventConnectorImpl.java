// Stand-in for the Firebase Analytics connector. There is no analytics here, so an event logged through it is kept nowhere.
package connector;

import android.os.Bundle;

public class EventConnectorImpl implements EventConnector {
    public void logEvent(String origin, Bundle params, String name) {
    }
}
