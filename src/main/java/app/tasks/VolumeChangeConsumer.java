package app.tasks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

/** Hands the mute flag on: kind 0 to the player view's icon, kind 1 to the mute listener. */
public final class VolumeChangeConsumer implements Consumer {
    public final boolean muted;
    public final int kind;

    public VolumeChangeConsumer(boolean muted, int kind) {
        this.muted = muted;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            ((VideoPlayerView) value).changeMuteIcon(muted);
        } else {
            ((d_2.MuteListener) value).onMuteChanged(muted);
        }
    }
}
