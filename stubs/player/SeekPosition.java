// Stands in for the media-player library's seek message (timeline, window index, position).
package player;

public final class SeekPosition {
    public final Timeline timeline;
    public final int windowIndex;
    public final long positionUs;

    public SeekPosition(Timeline timeline, int windowIndex, long positionUs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
