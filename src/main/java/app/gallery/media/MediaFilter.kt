package app.gallery.media

import app.album.MediaItem
import java.util.function.Predicate

/**
 * Nonzero count keeps type 1 items with a URI; zero keeps items with features. Excluded or locked
 * items never pass.
 */
class MediaFilter(private val count: Int) : Predicate<MediaItem> {
    override fun test(mediaItem: MediaItem): Boolean {
        return if (count != 0) {
            (!mediaItem.isExcluded && !mediaItem.isLocked)
                    && mediaItem.type == 1
                    && !mediaItem.uri.isNullOrEmpty()
        } else {
            (!mediaItem.isExcluded && !mediaItem.isLocked) && !mediaItem.features.isNullOrEmpty()
        }
    }
}
