// Stand-in for the Smaato ad SDK's VastEventTracker: fires a VAST ad's tracking URLs. No VAST ad plays here, so it has nothing to fire.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public class VastEventTracker {
    public void triggerEventByName(VastEvent event, PlayerState state) {
    }

    public void triggerProgressDependentEvent(PlayerState state, long duration) {
    }

    /** Fires the tracking URLs in trackings for state. */
    public static void a(VastEventTracker tracker, PlayerState state, List<?> trackings) {
    }

    /** Fires one tracking URL for state. */
    public static void c(VastEventTracker tracker, Tracking tracking, PlayerState state) {
    }
}
