// Stands in for the media-player library's media source event dispatcher: sends each load event,
// with its window index and period, to every listener.
package app.playback

import app.source.LoadData
import app.source.LoadInfo
import app.source.PeriodId
import app.source.SourceEventListener
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Calls each listener directly on the calling thread, unlike the library's dispatcher, which posts
 * each call to the handler the listener was added with.
 */
class ImageFragment(
    @JvmField val listeners: CopyOnWriteArrayList<SourceEventListener>,
    @JvmField val windowIndex: Int,
    @JvmField val periodId: PeriodId?,
) {
    fun loadStarted(loadInfo: LoadInfo, loadData: LoadData) =
        listeners.forEach { it.onLoadStarted(windowIndex, periodId, loadInfo, loadData) }

    fun loadCompleted(loadInfo: LoadInfo, loadData: LoadData) =
        listeners.forEach { it.onLoadCompleted(windowIndex, periodId, loadInfo, loadData) }

    fun loadCanceled(loadInfo: LoadInfo, loadData: LoadData) =
        listeners.forEach { it.onLoadCanceled(windowIndex, periodId, loadInfo, loadData) }

    fun loadError(loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) =
        listeners.forEach { it.onLoadError(windowIndex, periodId, loadInfo, loadData, error, wasCanceled) }

    fun upstreamDiscarded(loadData: LoadData) =
        listeners.forEach { it.onUpstreamDiscarded(windowIndex, periodId, loadData) }

    fun downstreamFormatChanged(loadData: LoadData) =
        listeners.forEach { it.onDownstreamFormatChanged(windowIndex, periodId, loadData) }
}
