/*
 * Orders media items or albums according to a bit mask of sort flags. Kind 0 casts both arguments
 * to MediaItem and any other kind casts them to Album, so sorting a list of the wrong type throws
 * ClassCastException. Each branch picks one comparison from the flags and yields 0 when no sort
 * bit is set.
 */
package app.dialog

import app.album.Album
import app.album.MediaItem
import java.util.Locale

class MediaSortComparator(private val flags: Int, private val kind: Int) :
    Comparator<Any> {

    // The lowest set sort bit wins in a fixed order; bit 0x20 reverses the result.
    override fun compare(left: Any?, right: Any?): Int {
        when (kind) {
            0 -> {
                val first = left as MediaItem
                val second = right as MediaItem

                // Item precedence is name (1), size (4), modified (2), taken (8); names compare
                // after Locale.ROOT lowercasing, so flags 0x06 sort by size and 0x26 by size
                // descending.
                val value: Int = if (flags and 1 != 0) first.name.lowercase(Locale.ROOT)
                    .compareTo(second.name.lowercase(Locale.ROOT)) else if (flags and 4 != 0) compareValues(
                    first.size,
                    second.size
                ) else if (flags and 2 != 0) compareValues(
                    first.lastModified,
                    second.lastModified
                ) else if (flags and 8 != 0) compareValues(
                    first.dateTaken, second.dateTaken
                ) else 0

                return if (flags and 0x20 != 0) -1 * value else value
            }
            else -> {
                val album1 = left as Album
                val album2 = right as Album

                // Album precedence differs: modified (2), taken (8), count (0x10), name (1), size
                // (4); flags 0x03 sort albums by modified date but items by name.
                val num = if (flags and 2 != 0) {
                    compareValues(album1.lastModified, album2.lastModified)
                } else if (flags and 8 != 0) {
                    compareValues(album1.dateTaken, album2.dateTaken)
                } else if (flags and 0x10 != 0) {
                    compareValues(album1.count, album2.count)
                } else if (flags and 1 != 0) {
                    album1.name.lowercase(Locale.ROOT).compareTo(album2.name.lowercase(Locale.ROOT))
                } else if (flags and 4 != 0) {
                    compareValues(album1.size, album2.size)
                } else 0

                return if (flags and 0x20 != 0) -1 * num else num
            }
        }
    }
}
