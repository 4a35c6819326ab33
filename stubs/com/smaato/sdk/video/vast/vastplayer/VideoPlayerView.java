// Stand-in for the Smaato ad SDK's VideoPlayerView: the view a VAST video plays in.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout {
    public VideoPlayerView(Context context) {
        super(context);
    }

    public void updateProgressBar(long position, long duration) {
    }

    public void changeMuteIcon(boolean muted) {
    }
}
