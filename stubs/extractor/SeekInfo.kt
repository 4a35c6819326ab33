// Stands in for the media-player library's seek map (whether a stream is seekable and its
// duration in microseconds).
package extractor

interface SeekInfo {
    fun getDurationUs(): Long
    fun isSeekable(): Boolean
}
