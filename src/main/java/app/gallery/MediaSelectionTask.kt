package app.gallery

import app.album.MediaItem
import gallery.util.AppHelpers

/**
 * The tag media grid's counterpart of SelectionTask's record update: the selected items lose
 * their tag (their label records), then selection ends on the UI thread with a toast. kind tags
 * the call site.
 */
class MediaSelectionTask(
    private val items: ArrayList<MediaItem>,
    private val adapter: MediaAdapter2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // An item with a null id contributes 0.
        val ids: List<Long> = items.map { it.id ?: 0L }
        AppHelpers.getFolderDao(adapter.activity).setLabels(ids.toLongArray())
        AppHelpers.getLabelDao(adapter.activity).deleteLabels(ids as ArrayList<Long>)
        adapter.activity.runOnUiThread(SelectionToastRunnable(adapter, 1))
    }
}
