// Stands in for the image loader's request listener (renamed) as the app's listeners implement it:
// Glide's RequestListener calls for a picture load are handed on to onResourceReady and, when the
// load fails, onLoadCleared, with the ImageView the load was shown in; Glide then goes on as usual.
package request

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import target.ImageViewTarget
import target.ViewTarget

interface LayerListener : RequestListener<PictureDrawable> {
    fun onResourceReady(resource: Any, model: Any, target: ViewTarget<*>, dataSource: Int)

    fun onLoadCleared(model: Any, target: ViewTarget<*>)

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady(resource, model, imageViewTarget(target), dataSource.ordinal)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        onLoadCleared(model ?: Unit, imageViewTarget(target))
        return false
    }

    private fun imageViewTarget(target: Target<PictureDrawable>?): ImageViewTarget<PictureDrawable> =
        ImageViewTarget((target as com.bumptech.glide.request.target.ViewTarget<*, *>).view as ImageView)
}
