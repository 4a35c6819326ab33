// Stand-in for a piece of Google Play services (obfuscated name kept): a wake lock event listener.
package com.google.android.gms.stats;

public interface zzd {
}
