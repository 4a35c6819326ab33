/*
 * Holds the views of two list screens that share one shape; kind tells which one it was built for.
 */
package databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout

/** Views of the large videos (kind 0) and screenshots (kind 1) screens. */
class GalleryBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val fastScroller: View,
    @JvmField val emptyView: TextView,
    @JvmField val toolbar: Toolbar,
    @JvmField val totalSizeText: TextView,
    @JvmField val kind: Int
) {
    /**
     * allItemsText is totalSizeText and mediaRecycler is recyclerView: the same objects under a
     * second name.
     */
    val allItemsText: TextView get() = totalSizeText
    val mediaRecycler: RecyclerView get() = recyclerView
}
