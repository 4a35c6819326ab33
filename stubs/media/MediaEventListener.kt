// Stands in for the media-player library's media source event listener.
package media

interface MediaEventListener {
    fun onMediaEvent(windowIndex: Int, mediaId: MediaId?, data: MediaData?)
}
