// Stands in for the media-player library's composite media source: the event dispatchers its
// child sources report through, and how a child's window index, period and media time map to its
// own (unchanged unless a subclass maps them).
package app.source

import app.playback.ImageFragment
import app.session.SessionEventDispatcher
import java.util.concurrent.CopyOnWriteArrayList

abstract class CompositeSource {
    @JvmField
    val eventDispatcher = ImageFragment(CopyOnWriteArrayList(), 0, null)
    @JvmField
    val sessionEventDispatcher = SessionEventDispatcher(CopyOnWriteArrayList(), 0, null)

    fun createEventDispatcher(periodId: PeriodId?): ImageFragment =
        ImageFragment(eventDispatcher.listeners, 0, periodId)

    open fun mapWindowIndex(childId: Any?, windowIndex: Int): Int = windowIndex

    abstract fun mapPeriodId(childId: Any?, periodId: PeriodId): PeriodId?

    open fun mapTime(childId: Any?, mediaTimeMs: Long): Long = mediaTimeMs
}
