// Stands in for the fast scroller library's adapter observer (renamed), made for one scroller to
// watch its list's data.
package scroll

import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollerHelper(val scroller: RecyclerViewFastScroller) : RecyclerView.AdapterDataObserver()
