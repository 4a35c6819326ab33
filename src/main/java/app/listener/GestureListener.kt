package app.listener

import android.view.GestureDetector
import android.view.MotionEvent
import app.gallery.action.VideoPreviewFragment
import app.gallery.tasks.VideoPlayerFragment

/**
 * Gesture detector listener of a video page's touch overlay; taps go on to the page. kind 1 is
 * the screenshot preview's video page, any other kind the gallery preview's.
 */
class GestureListener(private val fragment: Any, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    // The overlay takes the whole gesture, so the detector sees the taps that follow.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (kind == 1) {
            (fragment as VideoPlayerFragment).onSingleTapConfirmed(e)
        } else {
            (fragment as VideoPreviewFragment).onSingleTapConfirmed(e)
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (kind == 1) {
            (fragment as VideoPlayerFragment).onDoubleTap(e)
        } else {
            (fragment as VideoPreviewFragment).onDoubleTap(e)
        }
        return true
    }
}
