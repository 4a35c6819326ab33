// Stands in for the media-player library's media period id (which period of which window).
package app.source

class PeriodId(@JvmField val periodUid: Any, @JvmField val windowSequenceNumber: Long)
