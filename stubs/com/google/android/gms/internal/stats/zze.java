// Stand-in for a piece of Google Play services (obfuscated name kept): a wake lock tracker.
package com.google.android.gms.internal.stats;

public interface zze {
    void accept(Object value);
}
