// Stand-in for the Smaato ad SDK's VastPlayerListenerEvent: the video events the player reports to its listener.
package com.smaato.sdk.video.ad;

public enum VastPlayerListenerEvent {
    SMAATO_VIDEO_FIRST_QUARTILE, SMAATO_VIDEO_MIDPOINT, SMAATO_VIDEO_THIRD_QUARTILE, SMAATO_VIDEO_COMPLETED, SMAATO_VIDEO_SKIPPED, SMAATO_VIDEO_PAUSED, SMAATO_VIDEO_RESUMED
}
