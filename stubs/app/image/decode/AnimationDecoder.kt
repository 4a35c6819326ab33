// Stands in for the image loader's animated image decoder (renamed): kind 0 decodes a ByteBuffer and
// kind 1 an InputStream to a drawable through android.graphics.ImageDecoder (API 28 and above).
package app.image.decode

import com.bumptech.glide.load.engine.Resource
import android.graphics.ImageDecoder
import com.bumptech.glide.load.Options
import decoder.ResourceDecoder
import java.io.InputStream
import java.nio.ByteBuffer

class AnimationDecoder(val delegate: Any, val kind: Int) : ResourceDecoder<Any, Resource<*>> {
    override fun handles(source: Any, options: Options): Boolean =
        if (kind == 0) source is ByteBuffer else source is InputStream

    override fun decode(source: Any, srcWidth: Int, srcHeight: Int, options: Options): Resource<*>? {
        val buffer = if (kind == 0) source as ByteBuffer else ByteBuffer.wrap((source as InputStream).readBytes())
        val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(buffer)) { decoder, info, _ ->
            if (srcWidth > 0 && srcHeight > 0 && (info.size.width > srcWidth || info.size.height > srcHeight)) {
                decoder.setTargetSize(srcWidth, srcHeight)
            }
        }
        return DrawableResource(drawable, 0)
    }
}
