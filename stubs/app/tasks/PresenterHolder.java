// Stand-in for the Smaato ad SDK's VAST player view holder: the presenter its events go to.
package app.tasks;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

public class PresenterHolder {
    public final VastVideoPlayerPresenter presenter;

    public PresenterHolder(VastVideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }
}
