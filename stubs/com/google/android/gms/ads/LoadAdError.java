// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error a load reports when no ad is served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3 is the SDK's "no fill": the request was valid but no ad came back. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show: ads are not served in this build.", "com.google.android.gms.ads");
    }
}
