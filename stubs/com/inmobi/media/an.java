// Stand-in for a piece of the InMobi ad SDK (obfuscated name kept): an ad container.
// No InMobi ad loads here, so it has nothing to do.
package com.inmobi.media;

public class an {
    public static void l(an container, g_2 state) {
    }
}
