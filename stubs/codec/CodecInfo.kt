// Stands in for the media-player library's decoder reuse evaluation (decoder name and the old and
// new formats).
package codec

import player.TrackFormat

class CodecInfo(val decoderName: String, val oldFormat: TrackFormat?, val newFormat: TrackFormat?)
