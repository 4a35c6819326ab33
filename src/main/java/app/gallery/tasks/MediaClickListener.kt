/*
 * Toggles the selected state of a clicked item and refreshes only that row. Mode 0 flips a media
 * id in ActivitySsPreview.selectedIds, and mode 2 or higher flips one in
 * BaseFileActivity.scannedPaths. Both sets are static, so the selection outlives the adapter and
 * is seen by anything else that reads them. Mode 1 flips a tag in the tag adapter's checkedTags
 * map. The data and owner arguments are cast according to mode, so they must match it.
 */
package app.gallery.tasks

import android.view.View
import app.album.MediaItem
import app.gallery.TagAdapter
import app.gallery.media.SimilarMedia
import app.gallery.similar.SimilarMediaAdapter
import app.tags.TagModel
import ads.AdManager
import com.BelmeNex.ss.ActivitySsPreview
import app.gallery.action.BaseFileActivity
import kotlin.jvm.internal.Ref

class MediaClickListener(
    private val data: Any,
    private val owner: Any,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val item = data as MediaItem
                val adapter = owner as MediaPreviewAdapter
                AdManager.displayCount++

                val selectedIds = ActivitySsPreview.selectedIds
                if (selectedIds.contains(item.mediaId)) {
                    selectedIds.remove(item.mediaId)
                } else {
                    // mediaId!! throws on an item with no id.
                    selectedIds.add(item.mediaId!!)
                }
                // The true payload lets the adapter rebind the row partially, after which the
                // listener is told the selection changed.
                adapter.notifyItemChanged(position, true)
                adapter.listener?.onSelectionChanged()
            }
            1 -> {
                val adapter = data as TagAdapter
                // The tag arrives wrapped in a Ref.ObjectRef; its element is read here and stored
                // as the map value keyed by tag id.
                val holder = owner as Ref.ObjectRef<TagModel>
                val tagId = (holder.element as TagModel).id

                val checked = adapter.checkedTags as HashMap<Int, TagModel>
                if (checked.containsKey(tagId)) {
                    checked.remove(tagId)
                } else {
                    checked[tagId!!] = holder.element as TagModel
                }
                adapter.notifyItemChanged(position)
            }
            else -> {
                val item = data as SimilarMedia
                val adapter = owner as SimilarMediaAdapter
                AdManager.displayCount++

                val selectedPaths = BaseFileActivity.scannedPaths
                if (selectedPaths.contains(item.mediaId)) {
                    selectedPaths.remove(item.mediaId)
                } else {
                    selectedPaths.add(item.mediaId!!)
                }
                adapter.notifyItemChanged(position, true)
                adapter.listener?.onSelectionChanged()
            }
        }
    }
}
