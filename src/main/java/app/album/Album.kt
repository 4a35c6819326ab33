/*
 * Holds one album row from the Room table: four thumbnail strings, a path, an item count, a total
 * size, two timestamps, and type, width, height and media id columns whose stored names end in
 * _t1, as the ColumnInfo annotations set. Equality, hashing and the text form are written by hand.
 * Two albums with the same content compare equal even when their ids differ, while toString still
 * prints the id.
 */
package app.album

import androidx.room.ColumnInfo

class Album(
    val id: Long?,
    var name: String,
    var thumb: String,
    var thumb2: String,
    var thumb3: String,
    var thumb4: String,
    var path: String,
    @ColumnInfo(name = "count")
    var count: Int,
    var size: Long,
    @ColumnInfo(name = "last_modified")
    var lastModified: Long,
    @ColumnInfo(name = "date_taken")
    var dateTaken: Long,
    @ColumnInfo(name = "type_t1")
    var type: Int,
    @ColumnInfo(name = "width_t1")
    var width: Int,
    @ColumnInfo(name = "height_t1")
    var height: Int,
    @ColumnInfo(name = "mediaid_t1")
    var mediaId: Long,
) {

    // The id is left out of equality on purpose; albums are compared by content.
    override fun equals(other: Any?): Boolean {
        // Null or any non-Album object is unequal.
        if (other !is Album) return false
        return ((name == other.name
                && thumb == other.thumb
                && thumb2 == other.thumb2
                && thumb3 == other.thumb3
                && thumb4 == other.thumb4
                && path == other.path
                && count == other.count
                && size == other.size
                && lastModified == other.lastModified
                && dateTaken == other.dateTaken
                && type == other.type
                && width == other.width
                && height == other.height
                && mediaId == other.mediaId))
    }

    /**
     * Folds the same fourteen fields that equals compares, multiplying by 31 at each step, so
     * equal albums hash alike. The id stays out, as it does in equals. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + name.hashCode()
        result = result * 31 + thumb.hashCode()
        result = result * 31 + thumb2.hashCode()
        result = result * 31 + thumb3.hashCode()
        result = result * 31 + thumb4.hashCode()
        result = result * 31 + path.hashCode()
        result = result * 31 + count.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + lastModified.hashCode()
        result = result * 31 + dateTaken.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + height.hashCode()
        result = result * 31 + mediaId.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels use the stored column names rather than the property names, e.g. last_modified
        // for lastModified.
        return "Album(id=$id, name=$name, thumb=$thumb, thumb2=$thumb2, thumb3=$thumb3, thumb4=$thumb4, path=$path, count=$count, size=$size, last_modified=$lastModified, date_taken=$dateTaken, type_t1=$type, width_t1=$width, height_t1=$height, mediaid_t1=$mediaId)"
    }
}
