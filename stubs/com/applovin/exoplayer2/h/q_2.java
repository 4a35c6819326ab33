// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): the media source events; a_2 dispatches them.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        /** A load started. */
        public static void d(a_2 dispatcher, q_2 listener, com.applovin.exoplayer2.h.m_2 loadInfo) {
        }
    }
}
