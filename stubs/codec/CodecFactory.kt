// Stands in for the media-player library's MediaCodec adapter factory that creates, configures
// and starts a codec; it takes a full adapter configuration through createAdapter.
package codec

import mediacodec.Configuration
import mediacodec.IteratorState

interface CodecFactory : IteratorState {
    fun createDecoder(mediaViewHolder: MediaViewHolder): CodecAdapter

    override fun createAdapter(configuration: Configuration): CodecAdapter = createDecoder(
        MediaViewHolder(MediaViewHolder.Codec(configuration.codecName), configuration.mediaFormat, configuration.surface, configuration.crypto)
    )
}
