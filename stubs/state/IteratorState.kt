// Stands in for the media-player library's Ogg seeker: reads from the input towards a pending
// seek (returning the position to continue from, or -1 when done), gives the seek map, and
// starts a seek to a granule position.
package state

import extractor.ExtractorInput
import extractor.SeekInfo

interface IteratorState {
    fun getContentLength(dataSource: ExtractorInput): Long
    fun createSeekMap(): SeekInfo
    fun startSeek(position: Long)
}
