// Stands in for the image loader's resource decoder interface (Glide's ResourceDecoder, renamed),
// in the shape the app's decoders implement: decode gives the resource itself.
package decoder

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Options

interface ResourceDecoder<T, R> {
    fun handles(source: T, options: Options): Boolean

    fun decode(source: T, srcWidth: Int, srcHeight: Int, options: Options): R?
}

/** Base of the stand-ins that hand a decode on to one of Glide's own decoders. */
abstract class HandOnDecoder : ResourceDecoder<Any, Resource<*>> {
    /** The Glide decoder for [source]. */
    protected abstract fun decoderFor(source: Any): com.bumptech.glide.load.ResourceDecoder<*, *>

    @Suppress("UNCHECKED_CAST")
    override fun handles(source: Any, options: Options): Boolean =
        (decoderFor(source) as com.bumptech.glide.load.ResourceDecoder<Any, *>).handles(source, options)

    @Suppress("UNCHECKED_CAST")
    override fun decode(source: Any, srcWidth: Int, srcHeight: Int, options: Options): Resource<*>? =
        (decoderFor(source) as com.bumptech.glide.load.ResourceDecoder<Any, *>).decode(source, srcWidth, srcHeight, options)
}
