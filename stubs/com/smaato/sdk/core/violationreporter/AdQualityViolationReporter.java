// Stand-in for the Smaato ad SDK's AdQualityViolationReporter: reports an ad that broke the ad quality rules. No ad shows here.
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    public static void a(AdQualityViolationReporter reporter, String violation) {
    }
}
