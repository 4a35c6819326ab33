// Stands in for the image loader's bitmap decoders that the registry builds around other decoders
// (renamed and merged): a stream through the downsampler, a BitmapDrawable around another decoder's
// bitmap, or a resource Uri's drawable drawn to a bitmap; each hands on to Glide's own decoder.
package bitmap

import com.bumptech.glide.load.resource.bitmap.Downsampler
import android.content.res.Resources
import android.graphics.Bitmap
import app.image.decode.ResourceUriLoader
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.Options
import decoder.HandOnDecoder
import decoder.ResourceDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class BitmapDrawableDecoder : HandOnDecoder {
    private val decoder: com.bumptech.glide.load.ResourceDecoder<*, *>?
    private val resources: Resources?
    private val bitmapDecoder: ResourceDecoder<*, *>?

    constructor(kind: Int, downsampler: Downsampler, arrayPool: ArrayPool) {
        // kind is ignored; Glide's StreamBitmapDecoder is built from the downsampler and array
        // pool alone.
        decoder = StreamBitmapDecoder(downsampler, arrayPool)
        resources = null
        bitmapDecoder = null
    }

    constructor(kind: Int, uriDecoder: ResourceUriLoader, bitmapPool: BitmapPool) {
        // kind is ignored here too; Glide's ResourceBitmapDecoder is built from uriDecoder and the
        // pool alone.
        decoder = ResourceBitmapDecoder(uriDecoder, bitmapPool)
        resources = null
        bitmapDecoder = null
    }

    constructor(resources: Resources, bitmapDecoder: ResourceDecoder<*, *>) {
        decoder = null
        this.resources = resources
        this.bitmapDecoder = bitmapDecoder
    }

    override fun decoderFor(source: Any) = decoder!!

    @Suppress("UNCHECKED_CAST")
    override fun handles(source: Any, options: Options): Boolean =
        if (bitmapDecoder != null) (bitmapDecoder as ResourceDecoder<Any, Any>).handles(source, options)
        else super.handles(source, options)

    @Suppress("UNCHECKED_CAST")
    override fun decode(source: Any, srcWidth: Int, srcHeight: Int, options: Options): Resource<*>? {
        if (bitmapDecoder == null) {
            return super.decode(source, srcWidth, srcHeight, options)
        }
        val bitmap = (bitmapDecoder as ResourceDecoder<Any, Any>).decode(source, srcWidth, srcHeight, options)
        return LazyBitmapDrawableResource.obtain(resources!!, bitmap as Resource<Bitmap>?)
    }
}
