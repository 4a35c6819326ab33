// Stands in for the media-player library's timeline window (one playable item's position in the
// timeline and its duration).
package player;

public final class TimelineWindow {
    public Object uid;
    public long durationUs = -9223372036854775807L;
}
