// Stands in for a library's session time tracker: its owner, and the last time recorded.
package timing

class TimeTracker(@JvmField val owner: Any?) {
    @JvmField
    var lastRecordedMs = 0L

    /** Records the time; returns whether anything was recorded. */
    fun recordTime(elapsedRealtimeMs: Long, force: Boolean, isLast: Boolean): Boolean {
        if (!force && elapsedRealtimeMs <= lastRecordedMs) return false
        lastRecordedMs = elapsedRealtimeMs
        return true
    }
}
