// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): one module of an ad component builder.
package com.google.android.gms.internal.ads;

public class zzfbe {
}
