/*
 * Inflates the similar preview layout and binds its thumbnail strip, shadow and pager, throwing if
 * any of them is absent. The id variable tracks the view currently sought, so the single throw at
 * the end names the first one missing.
 */
package app.gallery.similar

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R
import com.BelmeNex.customView.CustomViewPager

/**
 * Views of the similar and exact-duplicate preview screens (layout activity_similar_preview):
 * the thumbnail strip, the top shadow and the pager.
 */
class SimilarPreviewBinding(
    @JvmField val primary: LinearLayout,
    @JvmField val secondary: RecyclerView,
    @JvmField val tertiary: ImageView,
    @JvmField val quaternary: CustomViewPager
) : ViewBinding {

    // The system UI listener names the same views by role.
    val recyclerView: RecyclerView
        get() = secondary
    val imageView: ImageView
        get() = tertiary
    val viewPager: CustomViewPager
        get() = quaternary

    override fun getRoot(): LinearLayout = primary

    companion object {
        @JvmStatic
        fun inflateRecycler(inflater: LayoutInflater): SimilarPreviewBinding {
            // Inflated with no parent, so the root gets no layout params from a container.
            val view = inflater.inflate(R.layout.activity_similar_preview, null, false)
            // id is updated before each lookup; for example, if the shadow is absent, id still
            // holds thumb_shadow when the throw is reached.
            var id = R.id.recycler_view
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recycler != null) {
                id = R.id.thumb_shadow
                val shadow = ViewBindings.findChildViewById<ImageView>(view, id)
                if (shadow != null) {
                    id = R.id.view_pager
                    val pager = ViewBindings.findChildViewById<CustomViewPager>(view, id)
                    if (pager != null) {
                        // Reached only when all three lookups succeeded; the root must be a
                        // LinearLayout or the cast throws.
                        return SimilarPreviewBinding(view as LinearLayout, recycler, shadow, pager)
                    }
                }
            }
            // Every failed lookup falls through to here.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
