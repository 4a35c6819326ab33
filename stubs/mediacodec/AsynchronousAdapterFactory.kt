// Stands in for the media-player library's asynchronous MediaCodec adapter factory for one track
// type: the codec is created, configured and started through the app's synchronous codec factory.
package mediacodec

import app.render.ComponentFactory

class AsynchronousAdapterFactory(val trackType: Int) {
    fun d(configuration: Configuration): CodecAdapter = ComponentFactory(21).createAdapter(configuration)
}
