/*
 * Pushes the current ActivityDuplicatePhotos.duplicateGroups into the exact-group adapter on the
 * UI thread, with flag choosing how. Flag 0 reports one inserted row at the end and is used after
 * a single group is appended. Every other flag rebinds the whole list, shows the empty view when
 * no groups remain, and refreshes the options menu and total size.
 */
package app.similar

import android.view.View
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos

class DuplicatePhotosTask(private val photos: ActivityDuplicatePhotos, private val flag: Int) : Runnable {
    override fun run() {
        when (flag) {
            0 -> {
                val adapter = photos.adapterExactGroup
                val newItems = ActivityDuplicatePhotos.duplicateGroups
                // A null list is replaced with an empty one.
                if (adapter.items == null) {
                    adapter.items = ArrayList<Any>()
                }
                // Each run follows one group appended to the list the adapter already shares, so
                // the last row is the new one.
                adapter.items = newItems
                // With three groups after the append, the inserted position is 2.
                adapter.notifyItemInserted(newItems.size - 1)
            }
            1 -> {
                val adapter = photos.adapterExactGroup
                val newItems = ActivityDuplicatePhotos.duplicateGroups
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                if (newItems.isEmpty()) photos.binding.emptyView.visibility = View.VISIBLE
                photos.invalidateOptionsMenu()
                photos.updateTotalSize(ActivityDuplicatePhotos.duplicateGroups)
            }
            else -> {
                val adapter = photos.adapterExactGroup
                val newItems = ActivityDuplicatePhotos.duplicateGroups
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                if (newItems.isEmpty()) photos.binding.emptyView.visibility = View.VISIBLE
                photos.invalidateOptionsMenu()
                photos.updateTotalSize(ActivityDuplicatePhotos.duplicateGroups)
            }
        }
    }
}
