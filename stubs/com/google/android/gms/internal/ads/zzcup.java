// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad request's listeners.
package com.google.android.gms.internal.ads;

public class zzcup {
}
