/*
 * Routes a list-item click to an action, with one listener class serving several adapters. The
 * mode chosen at construction decides which adapter type the stored adapter is cast to, so a mode
 * paired with another adapter throws ClassCastException on click. The position is fixed when the
 * listener is built, so a click reports that position. Mode 0 and the default hand the position to
 * the adapter's item listener. Mode 1 moves the preview pager, and modes 2 and 3 report a tag,
 * with mode 3 also moving the picker's selection.
 */
package app.gallery.tasks

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import app.gallery.MediaGridAdapter
import app.gallery.PickerListAdapter
import app.gallery.TagAdapter
import app.gallery.action.PreviewUpdateRunnable
import app.gallery.similar.SimilarMediaAdapter
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import listener.TagSelectionListener
import app.tags.TagModel

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val listener = (adapter as MediaPreviewAdapter).listener
                listener?.onItemClick(position)
            }
            1 -> {
                val attached = (adapter as MediaGridAdapter).callback
                if (attached != null) {
                    // The page-change listener is removed while jumping, so this programmatic move
                    // does not trigger the preview's own page handling; the title is set here. It
                    // is added back afterwards.
                    AdManager.displayCount++
                    val preview = attached.target as Activity_G_Preivew
                    (preview.binding.viewPager as CustomViewPager).removeOnPageChangeListener(preview)
                    (preview.binding.viewPager as CustomViewPager).currentItem = position
                    preview.currentPosition = position
                    // Because onClick runs on the main thread, runOnUiThread runs this update at
                    // once rather than later.
                    preview.runOnUiThread(PreviewUpdateRunnable(preview, 1))
                    // The thumbnail strip is given the new selection, then every item is rebound
                    // with a true payload so the highlight moves.
                    val thumbs = preview.getThumbnailAdapter()
                    thumbs.selectedPosition = preview.currentPosition
                    thumbs.notifyItemRangeChanged(0, thumbs.itemCount, true)
                    preview.invalidateOptionsMenu()
                    (preview.binding.viewPager as CustomViewPager).addOnPageChangeListener(preview)

                    // currentPosition now equals the clicked position, so the item being shown
                    // decides whether the action bar and bottom image are hidden.
                    if (preview.mediaList[preview.currentPosition].hideControls) {
                        preview.supportActionBar!!.hide()
                        (preview.binding.bottomImage as ImageView).visibility = View.GONE
                    } else {
                        preview.supportActionBar!!.show()
                        (preview.binding.bottomImage as ImageView).visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                val adapter = adapter as TagAdapter
                val listener = adapter.listener as TagSelectionListener?
                if (listener != null) {
                    // tagList!! throws if the adapter has no tag list; the lookup happens only
                    // when a listener is set.
                    val item = adapter.tagList!![position]
                    listener.onTagSelected(item)
                }
            }
            3 -> {
                val adapter = adapter as PickerListAdapter
                // Rebinding is skipped when the same row is clicked again, but the listener below
                // is still told about the tag.
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                }
                val listener = adapter.listener as TagSelectionListener?
                if (listener != null) {
                    listener.onTagSelected(adapter.items[position] as TagModel)
                }
            }
            else -> {
                val listener = (adapter as SimilarMediaAdapter).listener
                listener?.onItemClick(position)
            }
        }
    }
}
