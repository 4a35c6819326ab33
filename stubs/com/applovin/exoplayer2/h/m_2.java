// Stands in for the media-player library's media load data (shrunk name): what kind of data a
// load brought.
package com.applovin.exoplayer2.h;

public final class m_2 {
    public final int dataType;
    public final int trackType;

    public m_2(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
