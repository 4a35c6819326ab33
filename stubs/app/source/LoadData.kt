// Stands in for the media-player library's media load data: data and track type, format,
// selection reason and data, and the media start and end times of the load.
package app.source

class LoadData(
    @JvmField val dataType: Int,
    @JvmField val trackType: Int,
    @JvmField val format: Any?,
    @JvmField val selectionReason: Int,
    @JvmField val selectionData: Any?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
)
