// Stands in for the media-player library's base track selection: a group, its selected tracks and
// the time until which each is excluded.
package selection

abstract class BaseSelection(@JvmField val group: SelectionGroup, @JvmField val tracks: IntArray) : TrackSelection {
    private val excludeUntilTimes = LongArray(tracks.size)

    override fun length(): Int = tracks.size

    override fun isBlacklisted(index: Int, nowMs: Long): Boolean = excludeUntilTimes[index] > nowMs
}
