// Stand-in for the Smaato ad SDK's VastVideoAdPlayerView: the view holding a VAST ad's player.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
    }
}
