// Stand-in for the Smaato ad SDK's VideoAdResponseParser: reads a VAST response. No ad is requested here, so none arrives to parse.
package com.smaato.sdk.video.ad;

import java.io.ByteArrayInputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoAdResponseParser {
    /** Parses the response in input and puts the result on results. */
    public static void a(VideoAdResponseParser parser, ByteArrayInputStream input, ArrayBlockingQueue<?> results) {
    }
}
