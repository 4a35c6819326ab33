// Stands in for the media-player library's analytics event for a decoder's new output format.
package player

import analytics.EventTime
import codec.CodecInfo

class DecoderFormatEvent(val eventTime: EventTime?, val format: TrackFormat?, val codecInfo: CodecInfo?)
