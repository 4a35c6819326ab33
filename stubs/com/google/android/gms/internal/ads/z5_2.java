// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the SDK's component graph.
package com.google.android.gms.internal.ads;

public class z5_2 {
}
