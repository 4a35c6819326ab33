// Stand-in for the Smaato ad SDK's VideoPlayer: the video player under a VAST ad.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    float getCurrentVolume();

    void setVolume(float volume);

    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
