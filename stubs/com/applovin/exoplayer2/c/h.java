// Stand-in for a piece of the media player bundled in AppLovin's SDK (obfuscated name kept): a decoder reuse evaluation.
// The SDK plays no ads here, so its player never runs and has no listeners to tell.
package com.applovin.exoplayer2.c;

public class h {
}
