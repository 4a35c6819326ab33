// Stands in for the media-player library's load error fallback options: how many locations and
// tracks there are, and how many of each are excluded.
package stats

class SampleStats(
    @JvmField val numberOfLocations: Int,
    @JvmField val numberOfExcludedLocations: Int,
    @JvmField val numberOfTracks: Int,
    @JvmField val numberOfExcludedTracks: Int,
)
