package app.gallery

import app.album.MediaItem
import app.media.util.MediaUtils
import gallery.util.AppHelpers

/**
 * The tag media list's counterpart of SelectionTask. Kind 0 deletes the selected media and takes
 * their rows out of the list; any other kind takes the tag off them (their label records) and
 * then ends selection on the UI thread with a toast.
 */
class MediaSelectionTask(
    private val items: ArrayList<MediaItem>,
    private val adapter: MediaAdapter2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            for (item in items) {
                MediaUtils.deleteMedia(adapter.activity, item)
            }
            // Positions are taken before the rows leave mediaList, highest first so each removal
            // leaves the lower positions valid.
            val removedPositions = adapter.mediaList.indices.filter { items.contains(adapter.mediaList[it]) }.reversed()
            adapter.mediaList.removeAll(items)
            for (position in removedPositions) adapter.notifyItemRemoved(position)
            adapter.mediaListHash = adapter.mediaList.hashCode()
            adapter.finishActionMode()
        } else {
            // An item with a null id contributes 0.
            val ids: List<Long> = items.map { it.id ?: 0L }
            AppHelpers.getFolderDao(adapter.activity).resetTagStatusByIds(ids)
            AppHelpers.getLabelDao(adapter.activity).deleteMediaFromTag(ids as ArrayList<Long>)
            adapter.activity.runOnUiThread(SelectionToastRunnable(adapter, 1))
        }
    }
}
