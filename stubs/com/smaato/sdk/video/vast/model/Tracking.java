// Stand-in for the Smaato ad SDK's Tracking: one tracking URL of a VAST ad.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public final String url;

    public Tracking(String url) {
        this.url = url;
    }
}
