// Stand-in for a piece of Google Play services (obfuscated name kept): a queued API call.
package com.google.android.gms.common.api.internal;

public class zabq {
    /** Runs the queued call; with no Play services there is no client to run it on. */
    public void e() {
    }
}
