// Stand-in for a piece of the InMobi ad SDK (obfuscated name kept): an ad unit state.
// No InMobi ad loads here, so it has nothing to do.
package com.inmobi.media;

public class g_2 {
}
