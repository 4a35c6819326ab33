/*
 * Two static scratch RectF objects reused by ViewTransformListener's scale-type math.
 */
package ui.gesture;

import android.graphics.RectF;

public abstract class TempRects {
    public static final RectF tempRectA = new RectF();
    public static final RectF tempRectB = new RectF();
}
