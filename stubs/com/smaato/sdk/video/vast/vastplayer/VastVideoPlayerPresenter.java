// Stand-in for the Smaato ad SDK's VastVideoPlayerPresenter: the VAST player presenter: its logger, model and state machine.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public class VastVideoPlayerPresenter {
    public final Logger logger;
    public final a_2 videoPlayerModel;
    public final StateMachine vastVideoPlayerStateMachine = new StateMachine();

    public VastVideoPlayerPresenter(Logger logger, a_2 videoPlayerModel) {
        this.logger = logger;
        this.videoPlayerModel = videoPlayerModel;
    }

    /** Shows the player view's skip control. */
    public static void d(VastVideoAdPlayerView view) {
    }

    /** Hides the player view's skip control. */
    public static void a(VastVideoAdPlayerView view) {
    }

    /** The player's states, moved on by events. */
    public static final class StateMachine {
        public Object state;

        public void onEvent(Object event) {
            this.state = event;
        }
    }
}
