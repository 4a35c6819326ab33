package fastscroller

import com.BelmeNex.customView.MediaFastScroller

/**
 * Posted by MediaFastScroller.scheduleHide 800 ms after the last scroll: kind 0 fades the handle
 * out, kind 1 fades the bubble out and tells the callback it is gone.
 */
class HideTask(private val scroller: MediaFastScroller, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            // The handle is the scroller's second child.
            scroller.getChildAt(1)?.animate()?.alpha(0.0f)?.start()
        } else {
            scroller.bubbleView?.animate()?.alpha(0.0f)?.start()
            scroller.scrollerCallback?.onScrollEnabledChanged(true)
        }
    }
}
