/*
 * Runs one fixed action per kind on the consumed object. Kinds 0 to 6 pass a DiRegistry to
 * DiPlayerLayer; 7 to 17 fire one VastVideoPlayer.EventListener callback each; 18 to 23 act on a
 * VastVideoAdPlayerView; and 24 to 28 drive the presenter held in a PresenterHolder for skip,
 * pause, error, complete and resume. Those presenter branches log the event and, all but pause,
 * feed the state machine. Where they notify the listener, they do it by building a new dispatcher
 * of the matching listener kind. Any other kind toggles the volume.
 */
package app.tasks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PlayerEventDispatcher implements Consumer {
    /**
     * Set at construction. Instances with kinds 13, 15, 16 and 17 are also built inside accept to
     * forward skip, pause, complete and resume to the listener.
     */
    public final int kind;

    public PlayerEventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        VastVideoPlayerPresenter presenter;
        com.smaato.sdk.video.vast.vastplayer.a_2 playerModel;
        switch (this.kind) {
            // Kinds 0 to 6 each pass the registry to a different DiPlayerLayer static method and
            // do nothing else.
            case 0:
                DiPlayerLayer.d((DiRegistry) obj);
                return;
            case 1:
                DiPlayerLayer.t((DiRegistry) obj);
                return;
            case 2:
                DiPlayerLayer.k((DiRegistry) obj);
                return;
            case 3:
                DiPlayerLayer.f((DiRegistry) obj);
                return;
            case 4:
                DiPlayerLayer.w((DiRegistry) obj);
                return;
            case 5:
                DiPlayerLayer.b((DiRegistry) obj);
                return;
            case 6:
                DiPlayerLayer.e((DiRegistry) obj);
                return;
            // Kinds 7 to 17 map one-to-one onto listener methods, so the kind number alone selects
            // the callback.
            case 7:
                ((VastVideoPlayer.EventListener) obj).onCompanionShown();
                return;
            case 8:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            case 9:
                ((VastVideoPlayer.EventListener) obj).onVideoImpression();
                return;
            case 10:
                ((VastVideoPlayer.EventListener) obj).onClose();
                return;
            case 11:
                ((VastVideoPlayer.EventListener) obj).onAdError();
                return;
            case 12:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
            case 13:
                ((VastVideoPlayer.EventListener) obj).onSkipped();
                return;
            case 14:
                ((VastVideoPlayer.EventListener) obj).onMute();
                return;
            case 15:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                return;
            case 16:
                ((VastVideoPlayer.EventListener) obj).onComplete();
                return;
            case 17:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            case 18:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            case 19:
                VastVideoPlayerPresenter.a((VastVideoAdPlayerView) obj);
                return;
            // Kinds 20 and 21 both show the progress indicator, and 22 and 23 both hide it.
            case 20:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 21:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 22:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            case 23:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            // Runs in this order: the SKIP tracking event with the model's current player state,
            // then onSkipped through kind 13, then the Smaato skip event, and finally
            // VIDEO_SKIPPED to the state machine.
            case 24:
                presenter = ((PresenterHolder) obj).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoSkipped");
                playerModel = presenter.videoPlayerModel;
                playerModel.a.triggerEventByName(VastEvent.SKIP, playerModel.a());
                // The value from c.get() is cast to the listener and handed to onNotNull together
                // with the dispatcher that calls onSkipped.
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new PlayerEventDispatcher(13));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                presenter.vastVideoPlayerStateMachine.onEvent(MediaViewHolder.VIDEO_SKIPPED);
                return;
            // Pause follows the same steps as skip but never touches the state machine.
            case 25:
                presenter = ((PresenterHolder) obj).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoPaused");
                playerModel = presenter.videoPlayerModel;
                playerModel.a.triggerEventByName(VastEvent.PAUSE, playerModel.a());
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new PlayerEventDispatcher(15));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            // Logged at error level. No listener callback fires here; the model receives 400
            // through d before the state machine gets ERROR.
            case 26:
                presenter = ((PresenterHolder) obj).presenter;
                presenter.logger.error(LogDomain.VAST, "onVideoError");
                presenter.videoPlayerModel.d(400);
                presenter.vastVideoPlayerStateMachine.onEvent(MediaViewHolder.ERROR);
                return;
            // Unlike skip and pause, complete notifies the listener through kind 16 before the
            // COMPLETE tracking event fires.
            case 27:
                presenter = ((PresenterHolder) obj).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoCompleted");
                playerModel = presenter.videoPlayerModel;
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new PlayerEventDispatcher(16));
                playerModel.a.triggerEventByName(VastEvent.COMPLETE, playerModel.a());
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                presenter.vastVideoPlayerStateMachine.onEvent(MediaViewHolder.VIDEO_COMPLETED);
                return;
            // Resume sends RESUME to the state machine first, ahead of tracking and the listener,
            // which is the reverse of skip and complete.
            case 28:
                presenter = ((PresenterHolder) obj).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoResumed");
                presenter.vastVideoPlayerStateMachine.onEvent(MediaViewHolder.RESUME);
                playerModel = presenter.videoPlayerModel;
                playerModel.a.triggerEventByName(VastEvent.RESUME, playerModel.a());
                Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new PlayerEventDispatcher(17));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            default:
                // Toggles between muted and full volume.
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.d_2) obj).a;
                // Only exactly 0.0 counts as muted and becomes 1.0. Any other volume, such as 0.4,
                // drops to 0.0.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
        }
    }
}
