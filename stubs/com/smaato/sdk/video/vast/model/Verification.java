// Stand-in for the Smaato ad SDK's Verification: an ad verification entry of a VAST ad.
package com.smaato.sdk.video.vast.model;

public class Verification {
    public static class Builder {
    }
}
