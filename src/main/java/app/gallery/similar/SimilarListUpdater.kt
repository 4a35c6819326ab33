package app.gallery.similar

import android.view.View
import com.BelmeNex.similar.ui.ActivitySimilarDisplay

/**
 * kind 0 follows appending one group. Kinds 1 and 2 follow removals and also refresh the total
 * size.
 */
class SimilarListUpdater(val activity: ActivitySimilarDisplay, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val d = this.activity
                val adapter = d.adapterSimilarGroup
                val newItems = ActivitySimilarDisplay.similarGroups
                // Null items count as empty, so the start index is 0.
                if (adapter.items == null) {
                    adapter.items = ArrayList<Any>()
                }
                // Size is taken before items is replaced. With 3 old and 4 new items, the call is
                // notifyItemRangeChanged(3, 4).
                val startInsertIndex = adapter.items!!.size
                adapter.items = newItems
                adapter.notifyItemRangeChanged(startInsertIndex, newItems.size)
            }
            1 -> {
                val d = this.activity
                val adapter = d.adapterSimilarGroup
                val newItems = ActivitySimilarDisplay.similarGroups
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                if (newItems.isEmpty()) d.binding.emptyView.visibility = View.VISIBLE
                d.invalidateOptionsMenu()
                d.updateTotalSize(ActivitySimilarDisplay.similarGroups)
            }
            else -> {
                val d = this.activity
                val adapter = d.adapterSimilarGroup
                val newItems = ActivitySimilarDisplay.similarGroups
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                if (newItems.isEmpty()) d.binding.emptyView.visibility = View.VISIBLE
                d.invalidateOptionsMenu()
                d.updateTotalSize(ActivitySimilarDisplay.similarGroups)
            }
        }
    }

}
