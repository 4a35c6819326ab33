// Stand-in for the Smaato ad SDK's d_2: the video player presenter: the player (a), its listener (c), the view (g) and the mute callback (e).
package com.smaato.sdk.video.vast.vastplayer;

import java.util.concurrent.atomic.AtomicReference;

public class d_2 {
    public final VideoPlayer a;
    public final ProgressListener c;
    public final AtomicReference<VideoPlayerView> g = new AtomicReference<>();
    public Object e;

    public d_2(VideoPlayer player, ProgressListener listener) {
        this.a = player;
        this.c = listener;
    }

    public interface MuteListener {
        void onMuteChanged(boolean muted);
    }

    public interface ProgressListener {
        void onProgressChange(long position, VideoPlayerView view);
    }
}
