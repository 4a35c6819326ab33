// Stands in for the image loader's holder of a drawable it does not own (Glide's
// NonOwnedDrawableResource, renamed): recycling leaves the drawable alone.
package app.image.decode

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResource(drawable: Drawable, val kind: Int) :
    com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(drawable) {

    override fun getResourceClass(): Class<Drawable> = drawable.javaClass

    override fun getSize(): Int {
        val current = drawable
        return if (current is BitmapDrawable && current.bitmap != null) current.bitmap.allocationByteCount
        else maxOf(1, current.intrinsicWidth * current.intrinsicHeight * 4)
    }

    override fun recycle() {}
}
