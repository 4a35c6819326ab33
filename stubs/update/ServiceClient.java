// Part of the stand-in for Google Play's in-app update library: the connection to the store
// service, whose requests run on the main thread's handler.
package update;

import android.os.Handler;
import android.os.Looper;

public final class ServiceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
