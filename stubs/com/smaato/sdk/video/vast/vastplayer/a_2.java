// Stand-in for the Smaato ad SDK's a_2: the VAST video player model: the tracker (a), the listener (c), the quartile reached (f), the last progress (h) and the player listener (l).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public final VastEventTracker a;
    public final AtomicReference<VastVideoPlayer.EventListener> c = new AtomicReference<>();
    public VastVideoPlayerModel$Quartile f = VastVideoPlayerModel$Quartile.ZERO;
    public long h;
    public Object l;
    private boolean muted;

    public a_2(VastEventTracker tracker) {
        this.a = tracker;
    }

    /** The state tracking events are fired with: the last progress and the mute flag. */
    public PlayerState a() {
        return new PlayerState(h, muted);
    }

    /** Reports event to the player listener; there is none without an ad. */
    public void b(VastPlayerListenerEvent event) {
    }

    /** Fires the SDK's own beacon; there is none without an ad. */
    public void c(VastBeaconEvent event) {
    }

    /** Reports a VAST error code; there is no ad to report it for. */
    public void d(int errorCode) {
    }
}
