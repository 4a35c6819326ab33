// Stand-in for the Smaato ad SDK's RandomUtils: random numbers for VAST macros.
package com.smaato.sdk.video.utils;

public class RandomUtils {
}
