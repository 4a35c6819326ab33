// Stand-in for a piece of Google Play services (obfuscated name kept): an API client holder: the client (d), if any.
package com.google.android.gms.common.api.internal;

public class zabe {
    public Client d;

    public interface Client {
        /** Whether the client is connected. */
        boolean d();
    }
}
