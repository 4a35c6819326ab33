package app.listener

import android.graphics.Bitmap
import app.gallery.similar.MediaPageFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Listener of a preview page's full-size image load. Once the image is there the page measures
 * the screen it is zoomed against. kind names the page: 1 the screenshot preview page, 2 the
 * gallery preview page, 3 the similar-media page. Glide still shows the result in both cases.
 */
class ImageLoadListener(private val fragment: Any, private val kind: Int) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            1 -> (fragment as app.gallery.tasks.MediaPreviewFragment).updateScreenSize()
            2 -> (fragment as app.gallery.action.MediaPreviewFragment).updateScreenSize()
            else -> (fragment as MediaPageFragment).updateScreenSize()
        }
        return false
    }
}
