// Stand-in for the Smaato ad SDK's ErrorLoggingRate: how often each kind of error is logged, in percent.
package com.smaato.sdk.core.config;

public final class ErrorLoggingRate {
    public final int[] rates;

    public ErrorLoggingRate(int first, int second, int third, int fourth, int fifth, Object unused) {
        this.rates = new int[]{first, second, third, fourth, fifth};
    }
}
