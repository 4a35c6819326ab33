// Stands in for the media-player library's decoder reuse evaluation (shrunk name): the decoder
// and the old and new formats.
package com.applovin.exoplayer2.c;

import com.applovin.exoplayer2.v_2;

public final class h {
    public final String decoderName;
    public final v_2 oldFormat;
    public final v_2 newFormat;

    public h(String decoderName, v_2 oldFormat, v_2 newFormat) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
    }
}
