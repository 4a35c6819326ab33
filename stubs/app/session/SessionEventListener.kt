// Stands in for the media-player library's DRM session event listener.
package app.session

import app.source.PeriodId

/**
 * Implementers must override all six methods here; the library gives each an empty default.
 */
interface SessionEventListener {
    fun onSessionAcquired(windowIndex: Int, periodId: PeriodId?, sessionState: Int)
    fun onKeysLoaded(windowIndex: Int, periodId: PeriodId?)
    fun onSessionError(windowIndex: Int, periodId: PeriodId?, exc: Exception)
    fun onKeysRestored(windowIndex: Int, periodId: PeriodId?)
    fun onKeysRemoved(windowIndex: Int, periodId: PeriodId?)
    fun onSessionReleased(windowIndex: Int, periodId: PeriodId?)
}
