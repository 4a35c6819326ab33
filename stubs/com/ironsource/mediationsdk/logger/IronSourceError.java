// Stand-in for ironSource's IronSourceError: a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /** The SDK's "no ads to show" code. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
