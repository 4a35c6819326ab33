/*
 * Runs one of three bulk operations on a list of media items, chosen by mode. Mode 0 deletes the
 * files and removes them from the adapter's list, and mode 1 deletes each item through the folder
 * DAO. Any other mode clears tag data for the items and then ends selection on the UI thread.
 */
package app.gallery

import app.album.MediaItem
import app.media.util.MediaUtils
import gallery.util.AppHelpers

class MediaActionLambda(
    private val list: ArrayList<MediaItem>,
    private val adapter: MediaAdapter2,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                for (item in list) {
                    MediaUtils.deleteMedia(adapter.activity, item)
                }
                adapter.mediaList.removeAll(list)
                // selectedPositions maps each selected path hash to its current index in
                // mediaList, skipping hashes no longer present, in ascending order.
                for (position in MediaAdapter2.selectedPositions(adapter)) {
                    adapter.notifyItemRemoved(position)
                }
                // Stores the hash of the list after removal in mediaListHash.
                adapter.mediaListHash = adapter.mediaList.hashCode()
                adapter.finishActionMode()
            }

            1 -> {
                for (item in list) {
                    AppHelpers.getFolderDao(adapter.activity).deleteMedia(item)
                }
            }

            else -> {
                val ids = ArrayList<Long>()
                for (item in list) {
                    val id = item.id
                    // A null id is sent as 0L, so both DAO calls get one id per item, in list
                    // order.
                    ids.add(id ?: 0L)
                }
                AppHelpers.getFolderDao(adapter.activity).resetTagStatusByIds(ids.toList())
                AppHelpers.getLabelDao(adapter.activity).deleteMediaFromTag(ids)
                // SelectionToastRunnable in mode 1 ends the action mode and shows its toast. It is
                // posted with runOnUiThread so those calls run on the main thread.
                adapter.activity.runOnUiThread(SelectionToastRunnable(adapter, 1))
            }
        }
    }

}
