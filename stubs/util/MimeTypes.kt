// Stands in for the media-player library's MIME type helper: the track type (1 audio, 2 video,
// 3 text, 4 image, -1 unknown) of a MIME type.
package util

object MimeTypes {
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int {
        if (mimeType.isNullOrEmpty()) return -1
        return when (mimeType.substringBefore('/')) {
            "audio" -> 1
            "video" -> 2
            "text" -> 3
            "image" -> 4
            else -> when (mimeType) {
                "application/cea-608", "application/cea-708", "application/x-subrip", "application/ttml+xml",
                "application/x-quicktime-tx3g", "application/x-mp4-vtt", "application/x-rawcc",
                "application/vobsub", "application/pgs", "application/dvbsubs" -> 3
                "application/id3", "application/x-emsg", "application/x-scte35" -> 5
                "application/x-camera-motion" -> 6
                else -> -1
            }
        }
    }
}
