// Stands in for the media-player library's DRM session reference: a claim on a session from a
// session manager, made on the playback looper.
package session

import android.os.Looper
import drm.EventDispatcher
import player.TrackFormat

class SessionReference(@JvmField val manager: Manager, @JvmField val eventDispatcher: EventDispatcher?) {
    @JvmField
    var released = false
    @JvmField
    var session: Session? = null

    /** A session for one format, acquired on a looper. */
    class Session(val looper: Looper, val format: TrackFormat?, val placeholder: Boolean)

    class Manager {
        @JvmField
        var prepareCount = 0
        @JvmField
        var playbackLooper: Looper? = null
        @JvmField
        val references: MutableSet<SessionReference> = HashSet()

        fun acquireSession(looper: Looper, eventDispatcher: EventDispatcher?, format: TrackFormat?, placeholder: Boolean): Session =
            Session(looper, format, placeholder)
    }
}
