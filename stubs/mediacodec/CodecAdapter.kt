// Stands in for the media-player library's MediaCodec adapter (what a codec adapter factory makes).
package mediacodec

interface CodecAdapter
