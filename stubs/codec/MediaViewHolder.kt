// Stands in for the media-player library's codec adapter configuration as a synchronous adapter
// factory reads it: the codec to create (by name), and the MediaFormat, surface and crypto it is
// configured with.
package codec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

class MediaViewHolder(
    @JvmField val codecInfo: Codec,
    @JvmField val format: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
) {
    class Codec(@JvmField val name: String)
}
