// Stand-in for the Smaato ad SDK's VastElementPresenter: a VAST element view's presenter and its listener.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    interface Listener {
        void onError(VastElementException error);
    }
}
