// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad size.
package com.google.android.gms.ads.internal.client;

public class zzq {
}
