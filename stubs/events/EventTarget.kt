// Stands in for the media-player library's media source event dispatcher (window index and
// period the events are about).
package events

import media.MediaId

class EventTarget(@JvmField val index: Int, @JvmField val mediaId: MediaId?)
