// Stand-in for AppLovin MAX's MaxError: a code and a message.
package com.applovin.mediation;

public interface MaxError {
    /** The SDK's "no fill" code. */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
