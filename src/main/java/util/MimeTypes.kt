package util

object MimeTypes {

    /** Track type of a MIME type: 1 audio, 2 video, 3 text, 4 image, -1 unknown or null. */
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int {
        if (mimeType.isNullOrEmpty()) return -1
        return when {
            mimeType.startsWith("audio/") -> 1
            mimeType.startsWith("video/") -> 2
            mimeType.startsWith("text/") || mimeType == "application/x-subrip" || mimeType == "application/ttml+xml" -> 3
            mimeType.startsWith("image/") -> 4
            else -> -1
        }
    }
}
