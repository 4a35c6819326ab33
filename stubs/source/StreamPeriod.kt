// Stands in for the media-player library's progressive media period as it takes a seek map: its
// seek info, duration, data type and the listener told when these change.
package source

import extractor.SeekInfo

class StreamPeriod(@JvmField val listener: Listener, @JvmField val lengthKnown: Boolean) {
    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    @JvmField
    var seekInfo: SeekInfo? = null
    @JvmField
    var streamHeaders: Any? = null
    @JvmField
    var durationUs = -9223372036854775807L
    @JvmField
    var durationUnknown = false
    @JvmField
    var dataType = 1
    @JvmField
    var prepared = false

    /** Preparation finishes once a seek map is known. */
    fun maybeFinishPrepare() {
        if (prepared || seekInfo == null) return
        prepared = true
    }
}
