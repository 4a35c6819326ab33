// Stand-in for the Smaato ad SDK's VastVideoPlayerModel.Quartile: the quartile a video has reached.
package com.smaato.sdk.video.vast.vastplayer;

public enum VastVideoPlayerModel$Quartile {
    ZERO, FIRST, MID, THIRD
}
