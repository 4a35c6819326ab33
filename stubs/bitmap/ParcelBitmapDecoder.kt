// Stands in for the image loader's downsampling bitmap decoders (renamed and merged): kind 0 decodes
// a ByteBuffer and kind 1 a ParcelFileDescriptor, each through Glide's own decoder.
package bitmap

import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import decoder.HandOnDecoder

class ParcelBitmapDecoder(downsampler: Downsampler, val kind: Int) : HandOnDecoder() {
    private val decoder: com.bumptech.glide.load.ResourceDecoder<*, *> =
        if (kind == 0) ByteBufferBitmapDecoder(downsampler) else ParcelFileDescriptorBitmapDecoder(downsampler)

    override fun decoderFor(source: Any) = decoder
}
