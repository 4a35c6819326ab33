// Stand-in for Firebase Crashlytics' logger: writes to Android's log under FirebaseCrashlytics.
package logging;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    private final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message);
    }

    public void warn(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message, error);
    }
}
