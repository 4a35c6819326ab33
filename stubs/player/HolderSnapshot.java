// Stands in for the media-player library's snapshot of a playlist entry (its uid and timeline).
package player;

public final class HolderSnapshot {
    public final Object uid;
    public final Timeline timeline;

    public HolderSnapshot(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
