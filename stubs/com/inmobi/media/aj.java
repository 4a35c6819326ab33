// Stand-in for a piece of the InMobi ad SDK (obfuscated name kept): an ad unit.
// No InMobi ad loads here, so it has nothing to do.
package com.inmobi.media;

public class aj {
    public static void j(aj unit, ht event) {
    }
}
