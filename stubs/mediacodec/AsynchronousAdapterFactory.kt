// Stands in for the media-player library's asynchronous MediaCodec adapter factory for one track
// type: d creates the named codec, configures it with the configuration's format, surface and
// crypto, starts it and hands it back in an adapter.
package mediacodec

import android.media.MediaCodec

class AsynchronousAdapterFactory(val trackType: Int) {
    class Adapter(val codec: MediaCodec) : CodecAdapter

    fun d(configuration: Configuration): CodecAdapter {
        val codec = MediaCodec.createByCodecName(configuration.codecName)
        try {
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            codec.start()
        } catch (e: RuntimeException) {
            codec.release()
            throw e
        }
        return Adapter(codec)
    }
}
