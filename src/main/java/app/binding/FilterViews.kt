/*
 * inflate inflates the dialog and looks up its four checkboxes one by one, stopping at the first
 * that is missing. id always holds the id of the current lookup, so the exception names exactly
 * the view that was absent.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/** Views of the media filter dialog (layout dialog_filter). */
class FilterViews(
    @JvmField val root: ScrollView,
    @JvmField val filterImages: CheckBox,
    @JvmField val filterVideos: CheckBox,
    @JvmField val filterGifs: CheckBox,
    @JvmField val filterRaws: CheckBox
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FilterViews {
            // A null parent with attachToRoot false leaves the root detached, and the caller
            // decides where it goes.
            val view = inflater.inflate(R.layout.dialog_filter, null, false)
            var id = R.id.filter_images
            val images = ViewBindings.findChildViewById<CheckBox>(view, id)
            if (images != null) {
                id = R.id.filter_videos
                val videos = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (videos != null) {
                    id = R.id.filter_gifs
                    val gifs = ViewBindings.findChildViewById<CheckBox>(view, id)
                    if (gifs != null) {
                        id = R.id.filter_raws
                        val raws = ViewBindings.findChildViewById<CheckBox>(view, id)
                        if (raws != null) return FilterViews(view as ScrollView, images, videos, gifs, raws)
                    }
                }
            }
            // This line is reached only when a lookup returned null. The root is cast to
            // ScrollView only after all four views are found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
