// Stands in for the media-player library's analytics event for a new input format with the
// decoder reuse evaluation.
package analytics

import codec.CodecInfo
import player.TrackFormat

class InputFormatEvent(val eventTime: EventTime?, val format: TrackFormat?, val codecInfo: CodecInfo?)
