// Stands in for the media-player library's RTSP session timing (an NPT range "npt=start-end",
// in ms; the end is unset for an open or live range).
package rtsp

class PlayRange(@JvmField val startTimeMs: Long, @JvmField val durationMs: Long) {
    companion object {
        private const val UNSET = -9223372036854775807L

        @JvmField
        val defaultRange = PlayRange(0L, UNSET)

        @JvmStatic
        fun parse(header: String): PlayRange {
            val value = header.trim()
            if (!value.startsWith("npt=")) throw player.MalformedMessageException.create(header, null)
            val range = value.substring(4).split('-', limit = 2)
            val start = if (range[0] == "now") 0L else (range[0].toDouble() * 1000).toLong()
            val end = range.getOrNull(1)?.takeIf { it.isNotEmpty() }?.let { (it.toDouble() * 1000).toLong() }
            return PlayRange(start, if (end == null) UNSET else end - start)
        }
    }
}
