package app.gallery.action

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.ActivityCopyMove
import com.BelmeNex.activity.ActivityTagList
import com.BelmeNex.customView.MediaFastScroller

/**
 * Sizes a screen's fast scroller from its list once the list has been laid out, then stops
 * listening. Kind 1 is the copy/move folder list, kind 2 the tag's media grid; [items] is the list
 * being shown.
 */
class FastScrollerSizeListener(private val owner: Any, private val items: List<*>?, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val recyclerView: RecyclerView
        val scroller: MediaFastScroller
        when (kind) {
            1 -> {
                val binding = (owner as ActivityCopyMove).binding
                recyclerView = binding.f as RecyclerView
                scroller = binding.g as MediaFastScroller
            }
            else -> {
                val binding = (owner as ActivityTagList).binding
                recyclerView = binding.mediaRecycler as RecyclerView
                scroller = binding.fastScroller as MediaFastScroller
            }
        }
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        scroller.setContentHeight(recyclerView.computeVerticalScrollRange())
        scroller.setScrollToY(recyclerView.computeVerticalScrollOffset())
    }
}
