// Stands in for a merged attach listener: it registers the pre-draw listener while the view is
// attached and removes it once the view is detached.
package com.smaato.sdk.video.ad;

import android.view.View;
import android.view.ViewTreeObserver;

public final class a_2 implements View.OnAttachStateChangeListener {
    public final ViewTreeObserver.OnPreDrawListener listener;

    public a_2(ViewTreeObserver.OnPreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().removeOnPreDrawListener(listener);
        v.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnPreDrawListener(listener);
    }
}
