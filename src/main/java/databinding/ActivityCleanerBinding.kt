/*
 * Holds the views of the cleaner screen, found once by its creator: the four item rows, the
 * loading and progress parts, the ad container and the text views for counts, sizes, status and
 * titles. Only the screenshots count is looked up again on each read, through the root.
 */
package databinding

import android.widget.LinearLayout
import android.widget.TextView
import com.BelmeNex.R
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import layouts.IncludeLayoutBinding

/** Views of the cleaner screen (layout activity_cleaner), found by ActivityCleaner. */
class ActivityCleanerBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val cardView: CardView,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val firstItemLayout: LinearLayout,
    @JvmField val loadingLayout: LinearLayout,
    @JvmField val secondItemLayout: LinearLayout,
    @JvmField val thirdItemLayout: LinearLayout,
    @JvmField val fourthItemLayout: LinearLayout,
    @JvmField val progressLayout: IncludeLayoutBinding,
    @JvmField val adContainer: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val similarCountText: TextView,
    @JvmField val similarSizeText: TextView,
    @JvmField val statusText: TextView,
    @JvmField val individualCountText: TextView,
    @JvmField val individualSizeText: TextView,
    @JvmField val largeVideosSizeText: TextView,
    @JvmField val screenshotsSizeText: TextView,
    @JvmField val totalSizeText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView
) {
    /**
     * Searches the root's subtree on every access, and the !! turns a missing
     * screenshots_count_text into a NullPointerException.
     */
    val screenshotsCountText: TextView get() = root.findViewById<TextView>(R.id.screenshots_count_text)!!
}
