// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a DRM session event listener.
package com.google.android.gms.internal.ads;

public interface zzqm {
}
