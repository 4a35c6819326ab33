// Stand-in for a piece of the Google Mobile Ads SDK's bundled media player (obfuscated name kept): the player error reporter: its analytics collector (i).
package com.google.android.gms.internal.ads;

public class rl {
    public Object i;
}
