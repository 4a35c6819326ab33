// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): the video renderer events; a_2 dispatches them.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        /** A decoder was released. */
        public static void j(a_2 dispatcher, String decoderName) {
        }

        /** The video size changed. */
        public static void f(a_2 dispatcher, o_2 size) {
        }

        /** A video codec error. */
        public static void g(a_2 dispatcher, Exception error) {
        }

        /** The input format changed. */
        public static void e(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h evaluation) {
        }
    }
}
