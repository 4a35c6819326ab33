// Stands in for the media-player library's analytics collector: stamps events with an event time
// and sends them to its listeners.
package analytics

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

open class AnalyticsCollector {
    fun interface Listener {
        fun onEvent(eventTime: EventTime?, eventId: Int, event: Any?)
    }

    @JvmField
    var seekStarted = false

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    open fun createEventTime(): EventTime = EventTime(SystemClock.elapsedRealtime())

    fun sendEvent(eventTime: EventTime?, eventId: Int, event: Any?) {
        listeners.forEach { it.onEvent(eventTime, eventId, event) }
    }
}
