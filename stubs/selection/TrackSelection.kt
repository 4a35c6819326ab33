// Stands in for the media-player library's exoplayer track selection: how many tracks it selects
// and whether one is excluded at a given time.
package selection

interface TrackSelection {
    fun length(): Int

    fun isBlacklisted(index: Int, nowMs: Long): Boolean
}
