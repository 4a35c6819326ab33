// Stand-in for the Smaato ad SDK's ButtonDelays: the delays before an ad's buttons appear, in seconds.
package com.smaato.sdk.core.config;

public final class ButtonDelays {
    public final int closeButtonDelay;
    public final int skipButtonDelay;

    public ButtonDelays(int closeButtonDelay, int skipButtonDelay, Object unused) {
        this.closeButtonDelay = closeButtonDelay;
        this.skipButtonDelay = skipButtonDelay;
    }
}
