// Stand-in for the Smaato ad SDK's Logger: writes its log lines to Android's log, tagged by domain.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void debug(LogDomain domain, String format, Object... args) {
        Log.d(tag(domain), String.format(format, args));
    }

    public void info(LogDomain domain, String format, Object... args) {
        Log.i(tag(domain), String.format(format, args));
    }

    public void warning(LogDomain domain, String format, Object... args) {
        Log.w(tag(domain), String.format(format, args));
    }

    public void error(LogDomain domain, String format, Object... args) {
        Log.e(tag(domain), String.format(format, args));
    }

    private static String tag(LogDomain domain) {
        return "SmaatoSDK_" + domain.name();
    }
}
