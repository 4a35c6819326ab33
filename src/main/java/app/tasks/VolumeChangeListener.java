/*
 * Turns a volume change from the video player into a muted flag and sends it to two places. The
 * view read from the player's g reference receives it through VolumeChangeConsumer kind 0, and the
 * player's e field receives it through kind 1, each passed via onNotNull.
 */
package app.tasks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {
    public final com.smaato.sdk.video.vast.vastplayer.d_2 player;

    public VolumeChangeListener(com.smaato.sdk.video.vast.vastplayer.d_2 player) {
        this.player = player;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        com.smaato.sdk.video.vast.vastplayer.d_2 player = this.player;
        // Only a volume of exactly 0.0 counts as muted.
        boolean muted = volume == 0.0f;
        Consumer volumeChangeConsumer = new VolumeChangeConsumer(muted, 0);
        Objects.onNotNull((VideoPlayerView) player.g.get(), volumeChangeConsumer);
        volumeChangeConsumer = new VolumeChangeConsumer(muted, 1);
        Objects.onNotNull(player.e, volumeChangeConsumer);
    }
}
