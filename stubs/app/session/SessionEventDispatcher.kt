// Stands in for the media-player library's DRM session event dispatcher: sends each session
// event, with its window index and period, to every listener.
package app.session

import app.source.PeriodId
import java.util.concurrent.CopyOnWriteArrayList

class SessionEventDispatcher(
    @JvmField val listeners: CopyOnWriteArrayList<SessionEventListener>,
    @JvmField val windowIndex: Int,
    @JvmField val periodId: PeriodId?,
) {
    fun sessionAcquired(sessionState: Int) = listeners.forEach { it.onSessionAcquired(windowIndex, periodId, sessionState) }

    fun keysLoaded() = listeners.forEach { it.onKeysLoaded(windowIndex, periodId) }

    fun sessionError(error: Exception) = listeners.forEach { it.onSessionError(windowIndex, periodId, error) }

    fun keysRestored() = listeners.forEach { it.onKeysRestored(windowIndex, periodId) }

    fun keysRemoved() = listeners.forEach { it.onKeysRemoved(windowIndex, periodId) }

    fun sessionReleased() = listeners.forEach { it.onSessionReleased(windowIndex, periodId) }
}
