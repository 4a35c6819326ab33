// Stands in for the media-player library's playback info: the timeline, the playing period, the
// playback state (1 idle, 2 buffering, 3 ready, 4 ended) and the position.
package player;

public final class PlaybackState {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final int state;
    public final long positionUs;

    public PlaybackState(Timeline timeline, PeriodId periodId, int state, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.state = state;
        this.positionUs = positionUs;
    }

    public PlaybackState withState(int state) {
        return new PlaybackState(timeline, periodId, state, positionUs);
    }

    /** Which window of the timeline is playing. */
    public static final class PeriodId {
        public final Object uid;
        public final int windowIndex;

        public PeriodId(Object uid, int windowIndex) {
            this.uid = uid;
            this.windowIndex = windowIndex;
        }
    }
}
