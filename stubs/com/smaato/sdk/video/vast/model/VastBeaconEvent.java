// Stand-in for the Smaato ad SDK's VastBeaconEvent: the SDK's own beacon events.
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_IMPRESSION, SMAATO_VIEWABLE_IMPRESSION
}
