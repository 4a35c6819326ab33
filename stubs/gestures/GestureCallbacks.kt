// Stands in for the gesture library's gesture listener (gesture-views'
// GestureController.OnGestureListener, renamed) in the shape the app implements, where no callback
// answers; Listener hands gesture-views' calls on to it. Double taps are the app's to handle; the
// other taps keep gesture-views' own handling.
package gestures

import android.view.MotionEvent
import com.alexvasilkov.gestures.GestureController

interface GestureCallbacks {
    fun onDown(event: MotionEvent)

    fun onUpOrCancel(event: MotionEvent?)

    fun onSingleTapUp(event: MotionEvent)

    fun onSingleTapConfirmed(event: MotionEvent)

    fun onLongPress(event: MotionEvent)

    fun onDoubleTap(event: MotionEvent)

    class Listener(private val callbacks: GestureCallbacks) : GestureController.OnGestureListener {
        override fun onDown(event: MotionEvent) = callbacks.onDown(event)

        override fun onUpOrCancel(event: MotionEvent) = callbacks.onUpOrCancel(event)

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            callbacks.onSingleTapUp(event)
            return false
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            callbacks.onSingleTapConfirmed(event)
            return false
        }

        override fun onLongPress(event: MotionEvent) = callbacks.onLongPress(event)

        override fun onDoubleTap(event: MotionEvent): Boolean {
            callbacks.onDoubleTap(event)
            return true
        }
    }
}
