// Stands in for the renamed media-player library's media source (a playable item built from a
// Uri), as handed to the MediaPlayer-backed [Player].
package player

import android.net.Uri

class MediaSource(val uri: Uri) {
    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): MediaSource = MediaSource(uri)
    }
}
