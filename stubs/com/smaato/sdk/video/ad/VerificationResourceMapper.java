// Stand-in for the Smaato ad SDK's VerificationResourceMapper: maps verification scripts by vendor. No VAST ad is parsed here, so there is nothing to map.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public class VerificationResourceMapper {
    public static void a(HashMap<?, ?> resources, Verification verification, JavaScriptResource script) {
    }
}
