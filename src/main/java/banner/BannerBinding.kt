/*
 * Inflates the banner slot and pairs its root with the banner_layout child. The root is cast to
 * LinearLayout, so the layout's root must be one; a missing child throws NullPointerException
 * naming the id.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/** A banner slot (layout layout_banner): the root and the layout the banner goes into. */
class BannerBinding(@JvmField val root: LinearLayout, @JvmField val bannerLayout: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BannerBinding {
            // With attachToRoot false, parent only supplies layout parameters; the caller adds the
            // view.
            val view = inflater.inflate(R.layout.layout_banner, parent, false)
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_layout))
            return BannerBinding(view as LinearLayout, layout)
        }
    }
}
