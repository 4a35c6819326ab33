/*
 * Image transition that sets a TransitionDrawable on the target's ImageView. The drawable animates
 * from the view's current drawable to the new resource. Its settings come either from an integer
 * mode or from GifView styled attributes read off a view. With crossFade false, the first layer
 * stays drawn while the new one fades in over it.
 */
package image.transition;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import pl.droidsonroids.gif.R;
import target.ImageViewTarget;

public final class CrossFadeTransition implements Transition {
    @Override
    public boolean transition(Object resource, ImageViewTarget imageTarget) {
        Drawable drawable = (Drawable) resource;
        ImageView view = (ImageView) imageTarget.view;
        Drawable currentDrawable = view.getDrawable();
        // An ImageView with no drawable yet still gets two layers. ColorDrawable(0) is fully
        // transparent, so the new image fades in from nothing.
        if (currentDrawable == null) {
            currentDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(durationMs);
        ((ImageView) imageTarget.view).setImageDrawable(transitionDrawable);
        // Returns true on every call, whereas NoTransition returns false.
        return true;
    }

    public final int durationMs;
    public boolean crossFade;

    /**
     * Mode 1 sets the duration to -1. Any other mode, for example 0, sets 300 ms. Both paths leave
     * crossFade false.
     */
    public CrossFadeTransition(int mode) {
        switch (mode) {
            case 1:
                this.crossFade = false;
                this.durationMs = -1;
                return;
            default:
                this.durationMs = 300;
                this.crossFade = false;
                return;
        }
    }

    public CrossFadeTransition(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.GifView, 0, 0);
        this.crossFade = a.getBoolean(0, false);
        // Index 1 of GifView is read as the duration. If the attribute is absent it defaults to
        // -1, and crossFade defaults to false. The TypedArray is recycled once both values have
        // been read.
        this.durationMs = a.getInt(1, -1);
        a.recycle();
    }
}
