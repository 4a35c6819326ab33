package app.album

/**
 * One row of the TagMedia table: links a tag to a media row.
 */
class MediaRecord(@JvmField var tagId: Int?, @JvmField var mediaId: Long?) {
    @JvmField
    var tagMediaId: Long? = null
}
