package fastscroller

import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.customView.MediaFastScroller
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps MediaFastScroller's handle in step with the list's scroll offset. A drag of the handle
 * scrolls the list directly, which the app bar does not see, so the bar is collapsed then.
 */
class ScrollListener(private val scroller: MediaFastScroller, private val appBar: AppBarLayout?) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scroller.setScrollToY(recyclerView.computeVerticalScrollOffset())
        if (dy > 0 && scroller.getChildAt(1)?.isSelected == true) {
            appBar?.setExpanded(false, true)
        }
    }
}
