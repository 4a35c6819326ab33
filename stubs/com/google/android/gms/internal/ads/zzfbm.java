// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad request's settings.
package com.google.android.gms.internal.ads;

public class zzfbm {
}
