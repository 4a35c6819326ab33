// Stands in for the media-player library's default analytics collector bound to a player: event
// times for the playing period, the media period queue, and load error reports.
package analytics

import media.MediaId
import player.PlayerImpl
import tracking.PeriodQueue

class EventCollector(@JvmField val player: PlayerImpl) : AnalyticsCollector() {
    @JvmField
    val periodQueue = PeriodQueue()

    fun currentEventTime(): EventTime = createEventTime()

    fun createContext(): EventTime = createEventTime()

    fun dispatch(eventTime: EventTime?, eventId: Int, event: Any?) = sendEvent(eventTime, eventId, event)

    /** Sent as event 1011 (load error) with the window index, period and error. */
    fun reportError(windowIndex: Int?, mediaId: MediaId?, error: Exception?) {
        sendEvent(createEventTime(), 1011, ErrorReport(windowIndex, mediaId, error))
    }

    class ErrorReport(val windowIndex: Int?, val mediaId: MediaId?, val error: Exception?)
}
