package view.gesture;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import state.GestureSettings;

/**
 * Static helpers that place rectangles inside the viewport with Android's Gravity.apply, using
 * GestureSettings.gravity and its sizes. Every call reuses the same static scratch objects, and
 * gravityOffset calls applyGravity first and then reuses tempRect as its output. Intermediate
 * values in these objects are therefore overwritten by the next call.
 */
public abstract class GravityUtils {
    public static final Matrix tempMatrix;
    public static final Rect tempOutRect = new Rect();
    public static final RectF tempRectF;
    public static final Rect tempRect;

    /**
     * Gives the gravity anchor point of the movement area. For a 1000x800 viewport, a 600x400 area
     * and CENTER gravity, the area is (200,200,800,600). A zero-size rect centred in it gives
     * (500,400).
     */
    public static void gravityOffset(GestureSettings params, Point outPoint) {
        Rect rect = tempOutRect;
        applyGravity(params, rect);
        Rect rect2 = tempRect;
        Gravity.apply(params.gravity, 0, 0, rect, rect2);
        outPoint.set(rect2.left, rect2.top);
    }

    /**
     * Maps the image bounds through the matrix and rounds the size, then places a rect of that
     * size in the viewport. For example, a 200x100 image scaled by 2 becomes 400x200, which
     * centres in a 1000x800 viewport at (300,300,700,500).
     */
    public static void applyMatrixGravity(Matrix matrix, GestureSettings params, Rect outRect) {
        RectF rectF = tempRectF;
        rectF.set(0.0f, 0.0f, params.imageWidth, params.imageHeight);
        matrix.mapRect(rectF);
        int iRound = Math.round(rectF.width());
        int iRound2 = Math.round(rectF.height());
        int i = params.viewportWidth;
        int i2 = params.viewportHeight;
        Rect rect = tempRect;
        rect.set(0, 0, i, i2);
        Gravity.apply(params.gravity, iRound, iRound2, rect, outRect);
    }

    public static void applyGravity(GestureSettings params, Rect outRect) {
        int i = params.viewportWidth;
        int i2 = params.viewportHeight;
        Rect rect = tempRect;
        rect.set(0, 0, i, i2);
        // Without a specified movement area the full viewport size is used, so outRect then equals
        // the viewport rect.
        Gravity.apply(params.gravity, params.movementAreaSpecified ? params.movementAreaWidth : params.viewportWidth, params.movementAreaSpecified ? params.movementAreaHeight : params.viewportHeight, rect, outRect);
    }

    static {
        Matrix matrix = new Matrix();
        tempMatrix = matrix;
        RectF rectF = new RectF();
        tempRectF = rectF;
        Rect rect = new Rect();
        tempRect = rect;
    }
}
