// Stands in for the media-player library's message that replaces the playlist on the playback
// thread.
package player;

import java.util.List;

import source.ShuffleOrder;

public final class MediaSourceListUpdate {
    public final List<?> holders;
    public final ShuffleOrder shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public MediaSourceListUpdate(List<?> holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
