package view.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import state.GestureState;
import util.StringFormatter;

/**
 * Interpolation helpers for gesture states. They share static scratch objects.
 * interpolateTransform builds an in-between state from two GestureState values in order: zoom,
 * then rotation, then translation, all applied to a copy of the start state.
 */
public abstract class MatrixUtils {
    public static final Matrix tempMatrix = new Matrix();
    public static final Matrix tempMatrix2 = new Matrix();
    public static final RectF tempRectF = new RectF();

    /**
     * Passes the end value first to StringFormatter.interpolate, with the start value both second
     * and last.
     */
    public static float lerp(float f, float f2, float f3) {
        return StringFormatter.interpolate(f2, f, f3, f);
    }

    public static void mapRect(Matrix matrix, Rect rect) {
        RectF rectF = tempRectF;
        rectF.set(rect);
        matrix.mapRect(rectF);
        // The int casts truncate toward zero; for example, 10.7 becomes 10 and -0.5 becomes 0.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * inScaleX and inScaleY serve as the start pivot for zoom and rotation. The pivot is shifted
     * by progress times the difference toward (outScaleX, outScaleY).
     */
    public static void interpolateTransform(GestureState out, GestureState inMatrix, float inScaleX, float inScaleY, GestureState outMatrix, float outScaleX, float outScaleY, float progress) {
        float fOutRotation;
        out.set(inMatrix);
        float f = inMatrix.zoom;
        float f2 = outMatrix.zoom;
        // Zoom is interpolated only when the two zooms differ, so equal zooms leave the copied
        // matrix untouched.
        if (!GestureState.isEqual(f, f2)) {
            out.zoomTo(lerp(f, f2, progress), inScaleX, inScaleY);
        }
        float f3 = inMatrix.rotation;
        float f4 = outMatrix.rotation;
        // Rotations more than half a turn apart are compared in the 0..360 range.
        if (Math.abs(f3 - f4) <= 180.0f) {
            if (!GestureState.isEqual(f3, f4)) {
                fOutRotation = lerp(f3, f4, progress);
            } else {
                // NaN marks that no rotation change is needed, and the rotation step is then
                // skipped.
                fOutRotation = Float.NaN;
            }
        } else {
            // From 170 to -170 the difference is 340, so -170 becomes 190. Halfway gives 180, the
            // short 20-degree path rather than the 340-degree one.
            if (f3 < 0.0f) {
                f3 += 360.0f;
            }
            if (f4 < 0.0f) {
                f4 += 360.0f;
            }
            if (!GestureState.isEqual(f3, f4)) {
                fOutRotation = lerp(f3, f4, progress);
            } else {
                fOutRotation = Float.NaN;
            }
        }
        if (!Float.isNaN(fOutRotation)) {
            // postRotate is relative, so rotating by the target minus out's current rotation
            // brings out to the interpolated angle.
            float f5 = -out.rotation;
            GestureState.validate(fOutRotation);
            GestureState.validate(inScaleX);
            GestureState.validate(inScaleY);
            out.matrix.postRotate(f5 + fOutRotation, inScaleX, inScaleY);
            out.updateFromMatrix(false, true);
        }
        // At progress 0 the offset is 0; at 1 it is the full pivot difference, placing the start
        // pivot on the end pivot.
        float fLerp2 = lerp(0.0f, outScaleX - inScaleX, progress);
        float fLerp3 = lerp(0.0f, outScaleY - inScaleY, progress);
        GestureState.validate(fLerp2);
        GestureState.validate(fLerp3);
        out.matrix.postTranslate(fLerp2, fLerp3);
        out.updateFromMatrix(false, false);
    }
}
