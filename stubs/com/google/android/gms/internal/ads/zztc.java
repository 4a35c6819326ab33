// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): a load's event info.
package com.google.android.gms.internal.ads;

public class zztc {
}
