/*
 * Runs a task on a snapshot of MediaGridAdapter2 items, chosen by kind. Code 0 deletes the media
 * and announces removed rows, and code 1 deletes each item through the folder DAO. Any other code
 * detaches the items from tags, then ends selection on the UI thread.
 */
package app.gallery

import app.album.MediaItem
import app.media.util.MediaUtils
import gallery.util.AppHelpers

class SelectionTask(private val items: ArrayList<MediaItem>, private val adapter: MediaGridAdapter2, private val kind: Int) : () -> Unit {
    override fun invoke() { when(kind) {
        DELETE -> {
        for (item in items) {
            MediaUtils.deleteMedia(adapter.activity, item)
        }
            adapter.mediaList.removeAll(items)
            // Removed positions come from the adapter's sorted selection, and each one is
            // announced separately.
            val removedPositions = with(MediaGridAdapter2) { adapter.sortedSelectedPositions() }
            for (i in removedPositions) adapter.notifyItemRemoved(i)
            adapter.selectionCount = adapter.mediaList.hashCode()
            adapter.finishSelection()
        }
        1 -> {
            items.map {
                AppHelpers.getFolderDao(adapter.activity).deleteMedia(it)
            }
        }
        else -> {
            // A null id becomes 0L, so the list keeps one entry per item.
            val ids: List<Long> = items.map { it.id ?: 0L }

            AppHelpers.getFolderDao(adapter.activity).resetTagStatusByIds(ids)
            AppHelpers.getLabelDao(adapter.activity).deleteMediaFromTag(ids as ArrayList<Long>)
            // The toast and the selection teardown go through ToastRunnable code 1 on the UI
            // thread.
            adapter.activity.runOnUiThread(ToastRunnable(1, adapter))
        }
    }
    }
    companion object {
        private const val DELETE = 0
    }
}
