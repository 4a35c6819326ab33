// Stand-in for the Smaato ad SDK's UnifiedBidding: the unified bidding settings.
package com.smaato.sdk.core.config;

import java.util.List;

public final class UnifiedBidding {
    public final double priceGranularity;
    public final String auctionType;
    public final long bidTimeoutMillis;
    public final List<String> networks;

    public UnifiedBidding(double priceGranularity, String auctionType, long bidTimeoutMillis, List<String> networks, Object unused) {
        this.priceGranularity = priceGranularity;
        this.auctionType = auctionType;
        this.bidTimeoutMillis = bidTimeoutMillis;
        this.networks = networks;
    }
}
