/*
 * Picks a click URL, falling back to the creative's click-through beacon when the given one is
 * empty, and hands it to the LinkHandler for background handling on the first click only. The
 * clicked flag is set before that call and is never reset here, so later clicks do nothing. The
 * success and failure runnables are wrapped in a DispatchRunnable and a DispatchTask that both
 * receive this handler.
 */
package app.tasks;

import android.text.TextUtils;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

import ad.dispatch.DispatchRunnable;

public final class VideoClickHandler {
    public final LinkHandler linkHandler;
    public final Logger logger;
    public final VideoClicks videoClicks;
    /**
     * Starts false and becomes true on the first click that has a URL.
     */
    public final AtomicReference<Boolean> clicked = new AtomicReference<>(Boolean.FALSE);

    public VideoClickHandler(Logger logger, LinkHandler linkHandler, VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void handleClick(String url, Runnable onHandled, Runnable onFailed) {
        if (TextUtils.isEmpty(url)) {
            // Fall back to the click-through URL of the VAST creative.
            VastBeacon clickThrough = this.videoClicks == null ? null : this.videoClicks.clickThrough;
            url = clickThrough == null ? null : clickThrough.uri;
        }
        // When both the argument and the fallback are empty, the method logs and returns without
        // running either runnable.
        if (TextUtils.isEmpty(url)) {
            this.logger.error(LogDomain.VAST, "Cannot handle click due to a missing URL", new Object[0]);
            return;
        }
        String clickUrl = url;
        if (clickUrl == null) {
            onHandled.run();
        } else if (!this.clicked.get()) {
            this.clicked.set(Boolean.TRUE);
            this.linkHandler.handleUrlOnBackGround(clickUrl, new DispatchRunnable(1, this, onHandled), new DispatchTask(this, onFailed, clickUrl, 0));
        }
    }
}
