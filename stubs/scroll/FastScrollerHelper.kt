// Stands in for the fast scroller library's adapter observer (renamed): when the list's data
// changes, the scroller's handle visibility is worked out again (FastScrollTask kind 0).
package scroll

import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import fastscroll.FastScrollTask

class FastScrollerHelper(val scroller: RecyclerViewFastScroller) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        scroller.post(FastScrollTask(scroller, 0))
    }
}
