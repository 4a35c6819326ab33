// Stands in for the media-player library's unseekable seek map (a known or unknown duration, no
// seeking).
package extractor

class UnseekableSeekInfo(private val durationUs: Long) : SeekInfo {
    override fun getDurationUs(): Long = durationUs
    override fun isSeekable(): Boolean = false
}
