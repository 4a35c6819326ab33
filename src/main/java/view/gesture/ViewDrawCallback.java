package view.gesture;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import drawing.DrawCallback;

/**
 * Draw callback that holds a view and an empty RectF for bounds. Its draw method leaves the canvas
 * untouched.
 */
public final class ViewDrawCallback implements DrawCallback {
    public final RectF bounds;
    public final View view;

    public ViewDrawCallback(View view) {
        this.view = view;
        this.bounds = new RectF();
    }

    public final void draw(Canvas canvas) {
    }
}
