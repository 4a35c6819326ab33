// Part of the stand-in for Google Play's in-app update library: its logger, writing under the
// tag in d when that tag is loggable.
package update;

import android.util.Log;

import java.util.Locale;

public final class UpdateLogger {
    public final String d;

    public UpdateLogger(String tag) {
        this.d = tag;
    }

    public void g(String format, Object... args) {
        if (Log.isLoggable(d, Log.INFO)) {
            Log.i(d, String.format(Locale.US, format, args));
        }
    }
}
