package callback

import app.gallery.media.SelectionListener
import app.util.CollectionUtils
import com.BelmeNex.ss.ActivitySsPreview

/**
 * Listener of the screenshot preview's thumbnail strip (kind 5). A changed selection decides
 * whether everything is selected and rebuilds the menu to match.
 */
class ItemClickCallback(private val activity: ActivitySsPreview, private val kind: Int) : SelectionListener {

    override fun onSelectionChanged() {
        activity.allSelected = true
        for (item in activity.mediaList) {
            if (!item.isHeader && !CollectionUtils.contains(ActivitySsPreview.selectedIds, item.id)) {
                activity.allSelected = false
                break
            }
        }
        activity.invalidateOptionsMenu()
    }

    // Taps on a thumbnail are handled by the strip itself; nothing more is needed here.
    override fun onItemClick(position: Int) {
    }
}
