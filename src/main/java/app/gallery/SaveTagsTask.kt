package app.gallery

import app.album.MediaItem
import app.album.MediaRecord as MediaTag
import database.DatabaseProvider

/**
 * Links the tags ticked in the tag dialog (their ids are the map's keys) to every selected item of
 * the tag media list (kind 0) or the album media grid (kind 1), the way the preview screen does
 * for its one item, then closes the dialog on the UI thread and shows the cells' tagged state.
 */
class SaveTagsTask(
    private val adapter: Any,
    private val selectedTags: HashMap<*, *>,
    private val dialog: android.app.Dialog,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val activity = if (kind == 0) (adapter as MediaAdapter2).activity else (adapter as MediaGridAdapter2).activity
        val items: ArrayList<MediaItem> =
            if (kind == 0) (adapter as MediaAdapter2).getSelectedItems() else (adapter as MediaGridAdapter2).getSelectedMedia()
        val context = activity.applicationContext
        for (media in items) {
            media.tagged = 1
            val mediaId = media.id
            for (tag in selectedTags.keys) {
                // The exists check keeps the same tag and media pair from being inserted twice.
                if (!DatabaseProvider.getMediaTagDao(context).existsTagMedia(tag as Int, mediaId)) {
                    DatabaseProvider.getMediaTagDao(context).insertTagMedia(MediaTag(tag, mediaId))
                }
            }
            DatabaseProvider.getMediaDao(context).updateTagById(mediaId, 1)
        }
        // On the tags screen (kind 0) the strip is reloaded, so a tag made in the dialog shows.
        if (kind == 0) app.gallery.action.TagLoadTask(activity as com.BelmeNex.activity.ActivityTagList, 1)()
        activity.runOnUiThread {
            dialog.dismiss()
            (adapter as androidx.recyclerview.widget.RecyclerView.Adapter<*>).notifyDataSetChanged()
        }
    }
}
