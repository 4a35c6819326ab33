// Stand-in for the Smaato ad SDK's VastElementPresenterImpl: a VAST element presenter.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl implements VastElementPresenter {
    /** Tells listener of error. */
    public static void a(VastElementPresenterImpl presenter, VastElementException error, VastElementPresenter.Listener listener) {
        listener.onError(error);
    }
}
