// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an app-open ad component builder.
package com.google.android.gms.internal.ads;

public interface zzcpz extends zzcuo {
}
