// Stands in for the media-player library's media source event listener.
package app.source

import java.io.IOException

/**
 * Every method here is abstract, unlike the library's listener, whose methods default to doing
 * nothing.
 */
interface SourceEventListener {
    fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData)
    fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean)
    fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, loadData: LoadData)
    fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData)
}
