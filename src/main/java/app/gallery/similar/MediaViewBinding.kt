/*
 * Inflates the full-size media page layout and checks that each of its three required child views
 * exists, throwing at once with the missing view's resource name. inflateGestureView is the only
 * builder in this class; gifView and getRoot hand back the stored views by role.
 */
package app.gallery.similar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.alexvasilkov.gestures.views.GestureImageView
import pl.droidsonroids.gif.GifTextureView

/**
 * Views of a full-size media page (layout item_media_view): the GIF surface inside its gesture
 * frame, and the zoomable image.
 */
class MediaViewBinding(
    @JvmField val primary: RelativeLayout,
    @JvmField val secondary: GestureFrameLayout,
    @JvmField val tertiary: GifTextureView,
    @JvmField val quaternary: GestureImageView
) : ViewBinding {

    val gifView: GifTextureView
        get() = tertiary

    override fun getRoot(): RelativeLayout = primary

    companion object {
        @JvmStatic
        fun inflateGestureView(inflater: LayoutInflater, container: ViewGroup?): MediaViewBinding {
            // With attachToParent false, the container only supplies layout params and the root is
            // not added to it.
            val view = inflater.inflate(R.layout.item_media_view, container, false)
            // A failed lookup throws straight away, so a layout without any of these ids fails at
            // inflation rather than on first use.
            val frame = ViewBindings.findChildViewById<GestureFrameLayout>(view, R.id.gesture_frame)
                ?: throw missing(view, R.id.gesture_frame)
            val gifView = ViewBindings.findChildViewById<GifTextureView>(view, R.id.gif_view)
                ?: throw missing(view, R.id.gif_view)
            val imageView = ViewBindings.findChildViewById<GestureImageView>(view, R.id.imageView)
                ?: throw missing(view, R.id.imageView)
            // The root is cast, so the layout's top view must be a RelativeLayout.
            return MediaViewBinding(view as RelativeLayout, frame, gifView, imageView)
        }

        /**
         * Builds the exception without throwing it, so each elvis above can throw it with the
         * sought id's resource name.
         */
        private fun missing(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
