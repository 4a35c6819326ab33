/*
 * Pushes one progress snapshot to the consumed view. It redraws the view's progress bar with the
 * captured position and duration, then passes the same position and the view to onProgressChange
 * on the player's c field.
 */
package app.tasks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressUpdater implements Consumer {
    public final com.smaato.sdk.video.vast.vastplayer.d_2 player;
    public final long position;
    public final long duration;

    public ProgressUpdater(com.smaato.sdk.video.vast.vastplayer.d_2 player, long position, long duration) {
        this.player = player;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void accept(Object obj) {
        VideoPlayerView view = (VideoPlayerView) obj;
        com.smaato.sdk.video.vast.vastplayer.d_2 player = this.player;
        long position = this.position;
        view.updateProgressBar(position, this.duration);
        player.c.onProgressChange(position, view);
    }
}
