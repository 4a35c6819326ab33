// Stands in for the media-player library's DRM session event dispatcher (window index and
// period the events are about).
package session

import media.MediaId

class SessionTarget(@JvmField val index: Int, @JvmField val mediaId: MediaId?)
