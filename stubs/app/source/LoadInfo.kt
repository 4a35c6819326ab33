// Stands in for the media-player library's load event info (what was loaded, how many bytes,
// how long it took).
package app.source

import android.net.Uri

class LoadInfo(@JvmField val uri: Uri?, @JvmField val bytesLoaded: Long, @JvmField val loadDurationMs: Long)
