// Stand-in for the Smaato ad SDK's VastVideoPlayer: the VAST player and its listener.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public interface EventListener {
        void onCompanionShown();

        void onUnmute();

        void onMute();

        void onVideoImpression();

        void onClose();

        void onAdError();

        void onAdClick();

        void onSkipped();

        void onPaused();

        void onResumed();

        void onComplete();

        void onFirstQuartile();

        void onMidPoint();

        void onThirdQuartile();
    }
}
