// Stands in for the image loader's video frame decoder (Glide's VideoDecoder, renamed): a frame of a
// ParcelFileDescriptor, AssetFileDescriptor or ByteBuffer source, through Glide's own decoder.
package bitmap

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import decoder.HandOnDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class BitmapDecoder(private val bitmapPool: BitmapPool, val initializer: Any) : HandOnDecoder() {
    override fun decoderFor(source: Any): com.bumptech.glide.load.ResourceDecoder<*, *> = when (source) {
        is ParcelFileDescriptor -> VideoDecoder.parcel(bitmapPool)
        is AssetFileDescriptor -> VideoDecoder.asset(bitmapPool)
        else -> VideoDecoder.byteBuffer(bitmapPool)
    }
}
