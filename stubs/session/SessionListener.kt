// Stands in for the media-player library's DRM session event listener.
package session

import media.MediaId

interface SessionListener {
    fun onSessionError(windowIndex: Int, mediaId: MediaId?, error: Exception?)
}
