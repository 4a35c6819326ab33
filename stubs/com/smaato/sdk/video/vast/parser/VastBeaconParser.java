// Stand-in for the Smaato ad SDK's VastBeaconParser: a VAST URL parser. No VAST response is parsed here.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastBeaconParser {
    public static void a(VastBeaconParser parser, ArrayList<?> errors, Exception error) {
    }
}
