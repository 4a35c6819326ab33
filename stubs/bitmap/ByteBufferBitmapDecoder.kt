// Stands in for the image loader's ImageDecoder-based bitmap decoders (renamed and merged): kind 0
// decodes a ByteBuffer and kind 1 an InputStream, each through Glide's own decoder.
package bitmap

import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import decoder.HandOnDecoder

class ByteBufferBitmapDecoder(val kind: Int) : HandOnDecoder() {
    private val decoder: com.bumptech.glide.load.ResourceDecoder<*, *> =
        if (kind == 0) ByteBufferBitmapImageDecoderResourceDecoder() else InputStreamBitmapImageDecoderResourceDecoder()

    override fun decoderFor(source: Any) = decoder
}
