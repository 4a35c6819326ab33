// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): the audio renderer events; a_2 dispatches them.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        /** A decoder was released. */
        public static void a(a_2 dispatcher, String decoderName) {
        }

        /** The input format changed. */
        public static void d(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h evaluation) {
        }
    }
}
