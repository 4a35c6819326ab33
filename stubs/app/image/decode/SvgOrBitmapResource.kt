// Stands in for the image loader's plain resource holders (Glide's SimpleResource and the
// non-owned bitmap resource, renamed and merged): it hands out the object it holds and owns nothing.
package app.image.decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource

class SvgOrBitmapResource @JvmOverloads constructor(private val data: Any, val kind: Int = 0) : Resource<Any> {
    override fun getResourceClass(): Class<Any> = data.javaClass

    override fun get(): Any = data

    override fun getSize(): Int = if (data is Bitmap) data.allocationByteCount else 1

    override fun recycle() {}
}
