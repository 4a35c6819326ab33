// Stands in for the media-player library's media format (shrunk name): MIME type, video size and
// bitrate of a track.
package com.applovin.exoplayer2;

public final class v_2 {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;

    public v_2(String mimeType, int width, int height, int bitrate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
