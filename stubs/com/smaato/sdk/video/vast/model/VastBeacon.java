// Stand-in for the Smaato ad SDK's VastBeacon: a VAST URL.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }
}
