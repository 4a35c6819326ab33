// Stand-in for a piece of Google Play services (obfuscated name kept): a sign-in connection: where its result goes (i).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zact {
    public final ResultListener i;

    public zact(ResultListener i) {
        this.i = i;
    }

    public interface ResultListener {
        void c(ConnectionResult result);
    }
}
