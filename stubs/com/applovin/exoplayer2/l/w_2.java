// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): a listener set; b is one event to send.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.l;

public class w_2 {
    /** Sends event to the listeners. */
    public static void a(w_2 listeners, b event) {
    }

    public interface b {
    }
}
