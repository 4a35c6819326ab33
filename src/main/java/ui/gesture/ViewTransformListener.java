/*
 * Tracks where a View sits in its window and, for an ImageView, where its drawable is drawn,
 * recomputing on every pre-draw pass. computeTransform fills a TransformTemps holder with four
 * rects: the view's bounds, its padded content bounds, its global visible rect and the drawable's
 * destination rect. The holder goes to the callback only when the view's bounds changed.
 * setPreDrawListener hooks or unhooks the pre-draw pass, and reset unhooks everything and clears
 * state. Scratch objects in TransformTemps and TempRects are static, so their contents matter only
 * within one computeTransform call.
 */
package ui.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.core.ObjectWrapper2;
import view.gesture.MatrixUtils;

/**
 * Utility class to observe "visibleRect" changes for a given View
 * and dispatch these changes to a provided callback.
 */
public final class ViewTransformListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Per-listener rects that persist between passes; viewRect keeps the previous bounds for
     * change detection.
     */
    public final TransformTemps rects = new TransformTemps();
    public View view;
    public com.smaato.sdk.video.ad.a_2 attachListener;
    public ObjectWrapper2 callback;
    /**
     * While true, computeTransform does nothing; reset clears it.
     */
    public boolean busy;

    /**
     * Unhooks both listeners from the current view, then empties viewRect, paddedRect and dstRect
     * so the next non-empty bounds count as a change. globalRect is left as it was.
     */
    public final void reset() {
        if (view != null) {
            view.removeOnAttachStateChangeListener(attachListener);
            setPreDrawListener(view, false);
        }

        rects.viewRect.setEmpty();
        rects.paddedRect.setEmpty();
        rects.dstRect.setEmpty();

        view = null;
        attachListener = null;
        callback = null;
        busy = false;
    }

    /**
     * Removing first means that enable=true registers this listener afresh instead of beside an
     * earlier registration.
     */
    public final void setPreDrawListener(View v, boolean enable) {
        ViewTreeObserver vto = v.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        if (enable) {
            vto.addOnPreDrawListener(this);
        }
    }

    public final void computeTransform() {
        // Nothing is measured or dispatched until a view and a callback are set, nor while busy is
        // true.
        if (view == null || callback == null || busy) {
            return;
        }

        boolean changed;

        int[] locationBuf = TransformTemps.locationBuf;

        TransformTemps rectHolder = rects;


        IBinder token = view.getWindowToken();

        // A view with no window token is not attached to a window, so no rect is updated and
        // nothing is dispatched.
        if (token == null) {
            changed = false;

        } else {
            Matrix tempMatrix = TransformTemps.scratchMatrix;

            // Each rect below is mapped through this scale matrix and then offset by the view's
            // location in its window.
            tempMatrix.setScale(TransformTemps.scaleX(view), TransformTemps.scaleY(view), 0f, 0f);

            Rect prevRect = TransformTemps.scratchRect;

            Rect viewRect = rectHolder.viewRect;

            // The old bounds are copied out before viewRect is overwritten; the final equals check
            // compares against this copy.
            prevRect.set(viewRect);


            int[] locationBuf2 = TransformTemps.locationBuf;

            view.getLocationInWindow(locationBuf2);

            viewRect.set(0, 0, view.getWidth(), view.getHeight());
            MatrixUtils.mapRect(tempMatrix, viewRect);
            viewRect.offset(locationBuf2[0], locationBuf2[1]);

            Rect paddedRect = rectHolder.paddedRect;

            int ml = view.getPaddingLeft();
            int mt = view.getPaddingTop();

            // Right and bottom are width and height minus padding, giving the content box in view
            // coordinates before scaling.
            int mr = view.getWidth() - view.getPaddingRight();
            int mb = view.getHeight() - view.getPaddingBottom();
            paddedRect.set(ml, mt, mr, mb);
            MatrixUtils.mapRect(tempMatrix, paddedRect);
            paddedRect.offset(locationBuf2[0], locationBuf2[1]);

            Rect globalVisibleRect = rectHolder.globalRect;

            // When the view is fully clipped, globalRect becomes a 1x1 rect at the centre of
            // viewRect.
            if (!view.getGlobalVisibleRect(globalVisibleRect)) {
                globalVisibleRect.set(viewRect.centerX(), viewRect.centerY(), viewRect.centerX() + 1, viewRect.centerY() + 1);
            }

            boolean rectNotEqual = false;
            Rect dstRect = rectHolder.dstRect;

            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();

                if (drawable == null) {
                    dstRect.set(paddedRect);
                } else {
                    int drawableWidth = drawable.getIntrinsicWidth();
                    int drawableHeight = drawable.getIntrinsicHeight();

                    android.widget.ImageView.ScaleType scaleType = imageView.getScaleType();

                    int paddedRectWidth = paddedRect.width();
                    int paddedRectHeight = paddedRect.height();


                    // Used only for MATRIX, the one scale type without a fixed placement below.
                    Matrix imageMatrix = imageView.getImageMatrix();

                    RectF tempRectA = TempRects.tempRectA;
                    RectF tempRectB;


                    Matrix.ScaleToFit scaleToFit;

                    // Mirrors how ImageView places its drawable for each scale type
                    switch (scaleType) {
                        case CENTER:
                            // Each branch resets tempMatrix, dropping the view scale, and works in
                            // the already scaled padded size. Here the drawable is unscaled and
                            // centred: a 100x100 drawable in a 200x100 box moves by (50, 0).
                            tempMatrix.setTranslate((float) (paddedRectWidth - drawableWidth) * 0.5f, (float) (paddedRectHeight - drawableHeight) * 0.5f);
                            break;
                        case CENTER_CROP: {
                            float scale;
                            float dx = 0;
                            float dy = 0;

                            // Cross-multiplied aspect check: a 400x200 drawable in a 200x200 box
                            // gives 80000 > 40000, so scale = 200/200 = 1 and dx = (200 - 400) *
                            // 0.5 = -100, cropping equally on both sides.
                            if (drawableWidth * paddedRectHeight > paddedRectWidth * drawableHeight) {
                                scale = (float) paddedRectHeight / (float) drawableHeight;
                                dx = (paddedRectWidth - drawableWidth * scale) * 0.5f;
                            } else {
                                scale = (float) paddedRectWidth / (float) drawableWidth;

                                dy = (paddedRectHeight - drawableHeight * scale) * 0.5f;
                            }
                            tempMatrix.setScale(scale, scale);
                            tempMatrix.postTranslate(dx, dy);
                        }
                        break;
                        case CENTER_INSIDE: {
                            float dx;
                            float dy;


                            float scale;

                            // Drawables that fit are never enlarged. A 400x100 drawable in a
                            // 200x200 box gets scale min(0.5, 2) = 0.5, becomes 200x50 and is
                            // centred with dx = 0 and dy = 75.
                            if (drawableWidth <= paddedRectWidth && drawableHeight <= paddedRectHeight) {
                                scale = 1.0f;
                            } else {
                                scale = Math.min((float) paddedRectWidth / (float) drawableWidth, (float) paddedRectHeight / (float) drawableHeight);
                            }
                            dx = (paddedRectWidth - drawableWidth * scale) * 0.5f;
                            dy = (paddedRectHeight - drawableHeight * scale) * 0.5f;

                            tempMatrix.setScale(scale, scale);
                            tempMatrix.postTranslate(dx, dy);
                        }
                        break;
                        default:
                            // FIT_ types map the drawable bounds into the padded box with the
                            // matching Matrix.ScaleToFit.
                            switch (scaleType) {
                                case FIT_XY:
                                    scaleToFit = Matrix.ScaleToFit.FILL;
                                    break;

                                case FIT_START:
                                    scaleToFit = Matrix.ScaleToFit.START;
                                    break;
                                case FIT_CENTER:
                                    scaleToFit = Matrix.ScaleToFit.CENTER;
                                    break;
                                case FIT_END:
                                    scaleToFit = Matrix.ScaleToFit.END;
                                    break;
                                default:
                                    scaleToFit = null;
                                    break;
                            }

                            if (scaleToFit != null) {

                                tempRectA.set(0.0f, 0.0f, (float) drawableWidth, (float) drawableHeight);

                                tempRectB = TempRects.tempRectB;
                                tempRectB.set(0.0f, 0.0f, (float) paddedRectWidth, (float) paddedRectHeight);

                                tempMatrix.setRectToRect(tempRectA, tempRectB, scaleToFit);

                            } else tempMatrix.set(imageMatrix);
                    }
                    // The drawable bounds are mapped in padded-box coordinates, then shifted by
                    // paddedRect's top-left so they line up with the other rects.
                    dstRect.set(0, 0, drawableWidth, drawableHeight);
                    MatrixUtils.mapRect(tempMatrix, dstRect);
                    dstRect.offset(paddedRect.left, paddedRect.top);
                }

            } else {
                dstRect.set(paddedRect);
            }

            // Dispatch only when the view's rect moved since the last pass
            if (!prevRect.equals(viewRect)) {
                rectNotEqual = true;
            }

            // When viewRect is unchanged, new values in paddedRect, globalRect or dstRect on their
            // own are not dispatched.
            changed = rectNotEqual ? rectNotEqual : false;
        }

        if (changed) {
            // The callback receives the holder itself, whose rects are overwritten on the next
            // pass.
            callback.dispatchPending(rectHolder);
        }
    }


    /**
     * Returning true lets drawing go ahead; the listener only observes.
     */
    @Override
    public boolean onPreDraw() {
        computeTransform();
        return true;
    }
}
