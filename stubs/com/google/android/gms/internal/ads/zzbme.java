// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a javascript call's completion.
package com.google.android.gms.internal.ads;

public interface zzbme {
    void b();
}
