package fastscroller

import android.view.ViewTreeObserver
import com.BelmeNex.customView.MediaFastScroller

/**
 * Layout listener of MediaFastScroller. Kind 0 watches the attached list and rechecks whether it
 * is long enough to scroll; kind 1 takes the handle's height and kind 2 the bubble's, once each
 * has been laid out.
 */
class LayoutListener(private val scroller: MediaFastScroller, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> scroller.updateScrollEnable()
            1 -> {
                val handle = scroller.getChildAt(1) ?: return
                if (handle.height > 0) {
                    scroller.handleHeight = handle.height
                    handle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            else -> {
                val bubble = scroller.bubbleView ?: return
                if (bubble.height > 0) {
                    scroller.bubleHeight = bubble.height
                    bubble.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }
}
