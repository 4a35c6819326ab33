// Stand-in for the Smaato ad SDK's PlayerState: the player state a tracking event is fired with.
package com.smaato.sdk.video.vast.tracking.macro;

public final class PlayerState {
    public final long offsetMillis;
    public final boolean isMuted;

    public PlayerState(long offsetMillis, boolean isMuted) {
        this.offsetMillis = offsetMillis;
        this.isMuted = isMuted;
    }
}
