package app.gallery.action

import app.album.MediaItem
import com.BelmeNex.activity.Activity_G_Preivew

/**
 * Posted to the UI thread by the preview screen with a new page list. Kind 0 hands the list to
 * the existing thumbnail strip; any other kind (after an item was hidden) rebuilds the pages and
 * the strip from it.
 */
class PreviewListTask(
    private val activity: Activity_G_Preivew,
    private val list: ArrayList<MediaItem>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            val adapter = activity.getThumbnailAdapter()
            adapter.mediaList = list
            adapter.notifyDataSetChanged()
        } else {
            activity.loadMedia(list)
        }
    }
}
