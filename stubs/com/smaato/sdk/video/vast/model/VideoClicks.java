// Stand-in for the Smaato ad SDK's VideoClicks: a VAST ad's click-through.
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public final VastBeacon clickThrough;

    public VideoClicks(VastBeacon clickThrough) {
        this.clickThrough = clickThrough;
    }
}
