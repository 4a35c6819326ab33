// Stands in for the media-player library's data spec (what to read: a Uri, from a position, for
// a length, -1 meaning to the end).
package upstream

import android.net.Uri

class DataSpec(@JvmField val uri: Uri, @JvmField val position: Long, @JvmField val length: Long)
