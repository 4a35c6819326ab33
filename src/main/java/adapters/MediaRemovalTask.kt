package adapters

import app.album.MediaItem
import app.gallery.MediaGridAdapter2
import gallery.util.AppHelpers

/**
 * Runs off the main thread after the system confirmed deleting the grid's selected media: their
 * rows leave the stored folder media too. kind tags the call site.
 */
class MediaRemovalTask(
    private val removed: Collection<*>,
    private val adapter: MediaGridAdapter2,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val dao = AppHelpers.getFolderDao(adapter.activity)
        for (media in removed) {
            dao.deleteMedia(media as MediaItem)
        }
        return Unit
    }
}
