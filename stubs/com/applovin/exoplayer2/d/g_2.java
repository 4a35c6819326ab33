// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): the DRM session events; a_2 dispatches them.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        /** A DRM session error. */
        public static void e(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
