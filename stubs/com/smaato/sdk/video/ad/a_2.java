// Stands in for a merged attach listener: it turns the owner's pre-draw listening on while the view
// is attached and off once it is detached.
package com.smaato.sdk.video.ad;

import android.view.View;

import ui.gesture.ViewTransformListener;

public final class a_2 implements View.OnAttachStateChangeListener {
    public final ViewTransformListener owner;

    public a_2(ViewTransformListener owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        owner.setPreDrawListener(v, true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        owner.setPreDrawListener(v, false);
    }
}
