// Stand-in for the Smaato ad SDK's OMVideoViewabilityTracker: measures a video ad's viewability. No ad plays here.
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;

public class OMVideoViewabilityTracker {
    public static void b(OMVideoViewabilityTracker tracker, VideoProps props, MediaEvents events) {
    }
}
