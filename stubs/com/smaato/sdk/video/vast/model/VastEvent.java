// Stand-in for the Smaato ad SDK's VastEvent: the VAST tracking events.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    START, FIRST_QUARTILE, MID_POINT, THIRD_QUARTILE, COMPLETE, PAUSE, RESUME, SKIP, MUTE, UNMUTE, CLOSE_LINEAR, PROGRESS
}
