package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of the two tag dialogs of the preview screen: dialog_add_tag (cancel, save, add button,
 * tag list, empty text) and dialog_show_tags (close, tag list, thumbnail, empty text). Activity_G_Preivew
 * finds the views and builds it.
 */
class ItemTagBinding private constructor(
    @JvmField val root: CoordinatorLayout,
    @JvmField val cancelLayout: LinearLayout?,
    @JvmField val okLayout: LinearLayout,
    @JvmField val addView: ImageView?,
    @JvmField val rvTags: RecyclerView,
    @JvmField val previewImage: ImageView?,
    @JvmField val tvNoTags: TextView
) {
    constructor(root: CoordinatorLayout, cancel: LinearLayout, ok: LinearLayout, add: ImageView, list: RecyclerView, empty: TextView) :
        this(root, cancel, ok, add, list, null, empty)

    val tagsView: RecyclerView get() = rvTags
    val tagContainer: RecyclerView get() = rvTags
    val emptyTagsView: TextView get() = tvNoTags
    val noTagScreen: TextView get() = tvNoTags
    // The dialogs have no separate progress view: the empty text stands until the tags load.
    val progressView: TextView get() = tvNoTags

    constructor(root: CoordinatorLayout, close: LinearLayout, list: RecyclerView, preview: ImageView, empty: TextView) :
        this(root, null, close, null, list, preview, empty)
}
