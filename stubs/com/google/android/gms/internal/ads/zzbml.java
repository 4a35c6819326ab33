// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the ad web view's javascript engine.
package com.google.android.gms.internal.ads;

public interface zzbml extends zzblo {
}
