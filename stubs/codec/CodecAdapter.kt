// Stands in for the media-player library's MediaCodec adapter (what an adapter factory makes).
package codec

interface CodecAdapter : mediacodec.CodecAdapter
