/*
 * Refreshes the similar-group adapter from the shared static list, posted to the UI thread by the
 * classes that change that list. Kind 0 reports one appended row. Any other kind rebinds all rows,
 * shows the empty view when no groups remain, rebuilds the options menu and recomputes the total
 * size.
 */
package app.gallery.similar

import android.view.View
import com.BelmeNex.similar.ui.ActivitySimilarDisplay

class SimilarListUpdater(val activity: ActivitySimilarDisplay, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val d = this.activity
                val adapter = d.adapterSimilarGroup
                val newItems = ActivitySimilarDisplay.similarGroups
                // Null items count as empty.
                if (adapter.items == null) {
                    adapter.items = ArrayList<Any>()
                }
                // Each run follows one group appended to the list the adapter already shares, so
                // the last row is the new one. With 4 items, the call is notifyItemInserted(3).
                adapter.items = newItems
                adapter.notifyItemInserted(newItems.size - 1)
            }
            // Kinds 1 and 2 run identical steps. SimilarCleanupAction posts 1 after its
            // selection-only delete and 2 after the delete that also removes folder rows.
            1 -> {
                val d = this.activity
                val adapter = d.adapterSimilarGroup
                val newItems = ActivitySimilarDisplay.similarGroups
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                // The empty view is only shown here, never hidden.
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
