/*
 * Holds the views of both photo screens in one shape, and kind tells callers which layout they
 * came from.
 */
package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Views of the similar and duplicate photo screens (layouts activity_similar_display, kind 1,
 * and activity_duplicate_photos, kind 0).
 */
class ActivityDuplicateBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val loadingView: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: TextView,
    @JvmField val toolbar: Toolbar,
    @JvmField val statusText: TextView,
    @JvmField val totalSizeText: TextView,
    @JvmField val kind: Int
) {
    /**
     * These three getters return the same objects as loadingView, statusText and totalSizeText, so
     * either name reaches one view.
     */
    val progressView: LinearLayout get() = loadingView
    val infoText: TextView get() = statusText
    val totalText: TextView get() = totalSizeText
}
