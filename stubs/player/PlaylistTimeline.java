// Stands in for the media-player library's playlist timeline: one window per playlist entry,
// visited in the order of the shuffle order when shuffling.
package player;

import java.util.List;

import source.ShuffleOrder;

public final class PlaylistTimeline extends Timeline {
    public final int windowCount;
    public final ShuffleOrder shuffleOrder;

    public PlaylistTimeline(List<?> holders, ShuffleOrder shuffleOrder) {
        this.windowCount = holders.size();
        this.shuffleOrder = shuffleOrder;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    /** The first window to play, or -1 when the timeline is empty. */
    public int getFirstIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) return -1;
        return shuffleModeEnabled && shuffleOrder.indices.length > 0 ? shuffleOrder.indices[0] : 0;
    }
}
