// Stands in for the media-player library's track format (MIME type, video size and bitrate).
package player

class TrackFormat(
    @JvmField val mimeType: String?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val bitrate: Int,
)
