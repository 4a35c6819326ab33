// Stands in for the media-player library's default audio sink: the shared executor that releases
// audio tracks off the playback thread, and the player the sink reports to.
package audio;

import java.util.concurrent.ExecutorService;

import player.PlayerImpl;

public class AudioSinkImpl {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public final PlayerImpl player;

    public AudioSinkImpl(PlayerImpl player) {
        this.player = player;
    }
}
