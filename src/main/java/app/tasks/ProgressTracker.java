/*
 * Applies one playback progress report to the presenter's video model. It stores the position,
 * lets the event tracker fire progress-dependent events, and reports the Smaato impression
 * whenever at least one percent has played. It also maps the played fraction to a quartile.
 * Listener callbacks and Smaato quartile events go out only when that quartile differs from the
 * one stored in f, so repeated reports within one quartile stay silent.
 */
package app.tasks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile;

public final class ProgressTracker implements Consumer {
    public final long progress;
    public final long duration;

    public ProgressTracker(long progress, long duration) {
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.video.vast.vastplayer.a_2 playerModel = ((PresenterHolder) obj).presenter.videoPlayerModel;
        // The assignment stores the position in h and also provides the local used for the
        // fraction below.
        long progress = playerModel.h = this.progress;
        VastEventTracker eventTracker = playerModel.a;
        PlayerState state = playerModel.a();
        long duration = this.duration;
        eventTracker.triggerProgressDependentEvent(state, duration);
        // This is float division. For example, progress 3000 of duration 12000 gives 0.25, which
        // is FIRST. A zero duration gives Infinity for positive progress, which maps to THIRD, and
        // NaN at zero progress, which passes no comparison and stays ZERO.
        float fraction = (float) progress / duration;
        // The impression is reported once the first percent has been played.
        if (fraction >= 0.01F) {
            playerModel.c(VastBeaconEvent.SMAATO_IMPRESSION);
        }
        // Values below 0.25 stay ZERO. The ranges are half-open: exactly 0.5 is MID, and so is
        // 0.74.
        VastVideoPlayerModel$Quartile quartile = VastVideoPlayerModel$Quartile.ZERO;
        if (fraction >= 0.25F && fraction < 0.5F) {
            quartile = VastVideoPlayerModel$Quartile.FIRST;
        } else if (fraction >= 0.5F && fraction < 0.75F) {
            quartile = VastVideoPlayerModel$Quartile.MID;
        } else if (fraction >= 0.75F) {
            quartile = VastVideoPlayerModel$Quartile.THIRD;
        }
        // Listeners are notified only when the quartile changes.
        if (playerModel.f != quartile) {
            playerModel.f = quartile;
            VastVideoPlayer.EventListener listener = (VastVideoPlayer.EventListener) playerModel.c.get();
            if (listener != null) {
                switch (quartile) {
                    case FIRST:
                        listener.onFirstQuartile();
                        break;
                    case MID:
                        listener.onMidPoint();
                        break;
                    case THIRD:
                        listener.onThirdQuartile();
                        break;
                    // A change back to ZERO only updates f and fires nothing.
                    default:
                        break;
                }
            }
            // Smaato quartile events depend only on l being non-null, not on whether a listener
            // was found above.
            if (playerModel.l != null) {
                switch (quartile) {
                    case FIRST:
                        playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_FIRST_QUARTILE);
                        break;
                    case MID:
                        playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_MIDPOINT);
                        break;
                    case THIRD:
                        playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_THIRD_QUARTILE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
