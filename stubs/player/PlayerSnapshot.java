// Stands in for the media-player library's view of the player that the analytics period queue
// reads: its timeline and the playing period at one moment.
package player;

public final class PlayerSnapshot {
    public final Timeline timeline;
    public final PlaybackState.PeriodId periodId;

    public PlayerSnapshot(Timeline timeline, PlaybackState.PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
