package album

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.customView.CustomViewPager

/** Views of the screenshot preview screen (layout activity_ss_preview). */
class ActivitySsPreviewBinding(
    @JvmField val root: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val imageView: ImageView,
    @JvmField val viewPager: CustomViewPager,
    @JvmField val kind: Int
) {
    // The strip and the pager under the slot names (second and fourth view) some callers use.
    val secondary: RecyclerView get() = recyclerView
    val quaternary: CustomViewPager get() = viewPager
}
