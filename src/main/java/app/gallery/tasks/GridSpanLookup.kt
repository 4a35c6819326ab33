package app.gallery.tasks

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.ActivityTagList
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos

/**
 * Span lookup of the media grids: a date header (view type 0 in every media adapter) spans the
 * whole row, a thumbnail takes one cell. kind names the screen whose list is laid out: 0 large
 * videos, 1 screenshots, 2 tag list, 3 album media.
 */
class GridSpanLookup(
    private val activity: Activity,
    private val layoutManager: GridLayoutManager,
    private val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = when (kind) {
            0 -> (activity as ActivityLargeVideos).binding.recyclerView.adapter
            1 -> (activity as ActivitySsPhotos).binding.recyclerView.adapter
            2 -> ((activity as ActivityTagList).binding.mediaRecycler as RecyclerView).adapter
            else -> ((activity as Activity_G_AlbumMedia).binding.recyclerView as RecyclerView).adapter
        }
        return if (adapter != null && adapter.getItemViewType(position) == 0) layoutManager.spanCount else 1
    }
}
