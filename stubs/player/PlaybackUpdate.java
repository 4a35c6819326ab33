// Stands in for the media-player library's playback info update (the new playback info and how
// many operations it acknowledges).
package player;

public final class PlaybackUpdate {
    public PlaybackState playbackState;
    public int operationAcks;

    public PlaybackUpdate(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public void addOperations(int count) {
        operationAcks += count;
    }
}
