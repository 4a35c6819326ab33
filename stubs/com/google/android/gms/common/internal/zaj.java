// Stand-in for a piece of Google Play services (obfuscated name kept): a connection check.
package com.google.android.gms.common.internal;

public interface zaj {
    boolean isConnected();
}
