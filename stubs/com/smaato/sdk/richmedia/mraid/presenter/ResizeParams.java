// Stand-in for the Smaato ad SDK's ResizeParams: where an MRAID ad is resized to.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public final class ResizeParams {
    public final Rect maxSizeRect;
    public final Rect resizeRect;

    public ResizeParams(Rect maxSizeRect, Rect resizeRect) {
        this.maxSizeRect = maxSizeRect;
        this.resizeRect = resizeRect;
    }
}
