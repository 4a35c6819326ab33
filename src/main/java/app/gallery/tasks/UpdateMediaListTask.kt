/*
 * Updates the photos grid on request. Mode 0 swaps in a new list, and other modes switch between
 * the grid and the empty view and start the size total.
 */
package app.gallery.tasks

import android.view.View
import app.album.MediaItem
import app.gallery.MediaAdapter as AdapterMedia
import app.media.util.MediaUtils as FileUtils
import com.BelmeNex.ss.ActivitySsPhotos

class UpdateMediaListTask(
    private val activity: ActivitySsPhotos,
    private val list: ArrayList<MediaItem>,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val adapter = activity.binding.mediaRecycler.adapter as AdapterMedia
                // Only refresh when the list content actually changed
                if (list.hashCode() != adapter.listHash) {
                    adapter.listHash = list.hashCode()
                    adapter.mediaList = list
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                activity.invalidateOptionsMenu()

                if (list.size == 0) {
                    activity.binding.mediaRecycler.visibility = View.GONE
                    activity.binding.emptyView.visibility = View.VISIBLE
                    activity.binding.totalSizeText.text = "All Items : 000.00 GB"
                } else {
                    activity.binding.mediaRecycler.visibility = View.VISIBLE
                    activity.binding.emptyView.visibility = View.GONE
                    // The (list, activity) constructor selects the size-summing mode, which posts
                    // the total back to the UI thread when done.
                    FileUtils.runOffMainThread(MediaDeleteTask(list as ArrayList<Any>, activity))
                }
            }
        }
    }
}
