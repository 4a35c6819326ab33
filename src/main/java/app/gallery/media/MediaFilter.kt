package app.gallery.media

import app.album.MediaItem
import java.util.function.Predicate

/**
 * Nonzero count keeps type 1 items with an MD5 checksum; zero keeps items with colour samples.
 * Header and placeholder items never pass.
 */
class MediaFilter(private val count: Int) : Predicate<MediaItem> {
    override fun test(mediaItem: MediaItem): Boolean {
        return if (count != 0) {
            (!mediaItem.isHeader && !mediaItem.isPlaceholder)
                    && mediaItem.type == 1
                    && !mediaItem.md5Checksum.isNullOrEmpty()
        } else {
            (!mediaItem.isHeader && !mediaItem.isPlaceholder) && !mediaItem.rgbValue.isNullOrEmpty()
        }
    }
}
