package transformers

/**
 * Views of the album screen (layout activity_album). Activity_G_Album finds each view by id and
 * fills these fields; kind tells which screen built the holder.
 */
class AlbumBinding(@JvmField val kind: Int) {
    var root: Any? = null
    var appBar: Any? = null
    var bottomBar: Any? = null
    var sortRow: Any? = null
    var viewTypeRow: Any? = null
    var sizeRow: Any? = null
    var settingsRow: Any? = null
    var helpRow: Any? = null
    var recyclerview: Any? = null
    var fastScroller: Any? = null
    var emptyText: Any? = null
    var toolbar: Any? = null
    var adContainer: Any? = null
}
