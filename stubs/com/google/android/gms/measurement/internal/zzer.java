// Stand-in for a piece of Firebase Analytics' measurement service (obfuscated name kept): one level of the measurement log; it writes to Android's log.
// There is no analytics here: nothing is measured, kept or sent.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzer {
    private final int priority;

    public zzer(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        log(message);
    }

    public void b(Object value, String message) {
        log(message + ": " + value);
    }

    public void c(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void d(Object first, String message, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }

    private void log(String message) {
        if (Log.isLoggable("FA", priority)) Log.println(priority, "FA", message);
    }
}
