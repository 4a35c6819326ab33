// Stands in for the media-player library's MediaCodec adapter factory.
package mediacodec

interface IteratorState {
    fun createAdapter(configuration: Configuration): CodecAdapter
}
