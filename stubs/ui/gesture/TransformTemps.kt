// Stands in for the gesture library's view position holder (gesture-views' ViewPosition, renamed):
// the view, padded, image and visible rects in window coordinates, with shared scratch objects.
package ui.gesture

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import gesture.GestureEvent

class TransformTemps : GestureEvent() {
    @JvmField val viewRect = Rect()
    @JvmField val paddedRect = Rect()
    @JvmField val dstRect = Rect()
    @JvmField val globalRect = Rect()

    companion object {
        @JvmField val locationBuf = IntArray(2)
        @JvmField val scratchMatrix = Matrix()
        @JvmField val scratchRect = Rect()

        @JvmStatic
        fun scaleX(view: View): Float = view.scaleX

        @JvmStatic
        fun scaleY(view: View): Float = view.scaleY
    }
}
