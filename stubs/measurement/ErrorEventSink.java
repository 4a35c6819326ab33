// Stand-in for Firebase Analytics' error event sink: where SDK errors are logged as events.
package measurement;

import android.os.Bundle;

public interface ErrorEventSink {
    void reportError(Bundle params, String errorCode);
}
