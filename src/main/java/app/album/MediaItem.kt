package app.album

import colors.RgbColor
import com.bumptech.glide.signature.ObjectKey
import java.io.Serializable
import java.util.Calendar

/**
 * One row of the media table (see DatabaseOpenDelegate), and also a header row of the grouped
 * lists, which has a null mediaId and isHeader set. The defaults make the empty item that the
 * album scan compares against.
 */
class MediaItem(
    @JvmField var mediaId: Long? = null,
    @JvmField var name: String = "",
    @JvmField var path: String = "",
    @JvmField var parent: String = "",
    @JvmField var size: Long = 0,
    @JvmField var lastModified: Long = 0,
    @JvmField var dateTaken: Long = 0,
    @JvmField var type: Int = 0,
    @JvmField var duration: Long = 0,
    @JvmField var isFav: Boolean = false,
    @JvmField var isTrash: Boolean = false,
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0,
    @JvmField var rgbValue: List<RgbColor>? = null,
    @JvmField var md5Checksum: String = "",
    @JvmField var tagStatus: Int = 0,
) : Serializable {

    // Not a column: set only on the header rows that groupAndSortItems inserts.
    @JvmField
    var isHeader = false

    // Not a column: the preview pads its list with placeholder items.
    @JvmField
    var isPlaceholder = false

    // The tag list's adapter reads the header flag under this name.
    val selected: Boolean
        get() = isHeader

    val isVideo: Boolean
        get() = type == 2

    val isGif: Boolean
        get() = type == 4

    /**
     * The thumbnail cache key joins path, modification time and size, so an edited or replaced
     * file gets a new key.
     */
    fun signature(): ObjectKey {
        return ObjectKey(path + "-" + lastModified + "-" + size)
    }

    // The callers name some columns two ways; these are the same values under their other names.
    var id: Long?
        get() = mediaId
        set(value) { mediaId = value }
    var isFavorite: Boolean
        get() = isFav
        set(value) { isFav = value }
    var tagged: Int
        get() = tagStatus
        set(value) { tagStatus = value }
    var md5: String
        get() = md5Checksum
        set(value) { md5Checksum = value }
    // The tag menu shows when the item carries tags.
    val tagCount: Int
        get() = tagStatus
    // The details dialog shows the modification time as the date.
    val date: Long
        get() = lastModified

    // The album scan compares stored and fresh lists by the media store's columns, so what the
    // app adds itself (tags, checksum, colours) doesn't make a stored item differ.
    private fun key() = listOf(isHeader, mediaId, name, path, parent, size, lastModified, dateTaken, type, duration, isFav, width, height)
    override fun equals(other: Any?) = other is MediaItem && key() == other.key()
    override fun hashCode() = key().hashCode()

    // Every field is filled when the item is built, so there is nothing left to read in.
    fun load() {}

    // A header row is left out wherever media is shown, stored or selected.
    val hidden: Boolean
        get() = isHeader
    val isHidden: Boolean
        get() = isHeader
    // The preview's placeholder pages hold an ad and hide the media controls.
    val hideControls: Boolean
        get() = isPlaceholder
    val isAd: Boolean
        get() = isPlaceholder

    companion object {
        /**
         * The group key of a time in milliseconds: the start of its day, or of its month when
         * byMonth is set, as a millisecond string that the headers format back into a date.
         */
        @JvmStatic
        fun formatDate(time: Long, byMonth: Boolean): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            if (byMonth) {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            return calendar.timeInMillis.toString()
        }
    }
}
