// Stands in for the media-player library's codec adapter configuration (the codec name, the
// track format, and the MediaFormat, surface and crypto the codec is configured with).
package mediacodec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import player.TrackFormat

class Configuration(
    @JvmField val codecName: String,
    @JvmField val format: TrackFormat,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
)
