// Stand-in for the Smaato ad SDK's Configuration: the SDK's settings from its config server.
package com.smaato.sdk.core.config;

public final class Configuration {
    public final ButtonDelays buttonDelays;
    public final UnifiedBidding unifiedBidding;
    public final ErrorLoggingRate errorLoggingRate;
    public final long ttlMillis;

    public Configuration(ButtonDelays buttonDelays, UnifiedBidding unifiedBidding, ErrorLoggingRate errorLoggingRate, long ttlMillis, Object unused) {
        this.buttonDelays = buttonDelays;
        this.unifiedBidding = unifiedBidding;
        this.errorLoggingRate = errorLoggingRate;
        this.ttlMillis = ttlMillis;
    }
}
