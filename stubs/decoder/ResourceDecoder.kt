// Stands in for the image loader's resource decoder interface (Glide's ResourceDecoder, renamed),
// in the shape the app's decoders implement: decode gives the resource itself.
package decoder

interface ResourceDecoder<T, R> {
    fun handles(source: T, options: DecodeOptions): Boolean

    fun decode(source: T, srcWidth: Int, srcHeight: Int, options: DecodeOptions): R?
}

/** Base of the stand-ins that hand a decode on to one of Glide's own decoders. */
abstract class HandOnDecoder : ResourceDecoder<Any, resource.CacheValue> {
    /** The Glide decoder for [source]. */
    protected abstract fun decoderFor(source: Any): com.bumptech.glide.load.ResourceDecoder<*, *>

    @Suppress("UNCHECKED_CAST")
    override fun handles(source: Any, options: DecodeOptions): Boolean =
        (decoderFor(source) as com.bumptech.glide.load.ResourceDecoder<Any, *>).handles(source, options)

    @Suppress("UNCHECKED_CAST")
    override fun decode(source: Any, srcWidth: Int, srcHeight: Int, options: DecodeOptions): resource.CacheValue? =
        (decoderFor(source) as com.bumptech.glide.load.ResourceDecoder<Any, *>).decode(source, srcWidth, srcHeight, options)
}
