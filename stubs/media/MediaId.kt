// Stands in for the media-player library's media period id (which period of which window).
package media

class MediaId(val periodUid: Any, val windowSequenceNumber: Long)
