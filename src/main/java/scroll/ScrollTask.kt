package scroll

import ads.AdManager
import app.gallery.action.BaseFileActivity
import app.gallery.media.SelectionListener
import app.gallery.similar.PreviewUiTask
import app.similar.PreviewTask
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import app.util.CollectionUtils

/**
 * Listener of the thumbnail strip of the similar (kind 11) and exact-duplicate (kind 19) preview
 * screens. A tapped thumbnail becomes the shown page; a changed check state updates the menu.
 */
class ScrollTask(private val activity: BaseFileActivity, private val kind: Int) : SelectionListener {

    override fun onItemClick(position: Int) {
        AdManager.displayCount++
        if (kind == 11) {
            val preview = activity as ActivitySimilarPreview
            val pager = preview.binding.quaternary as CustomViewPager
            // The page listener is off while jumping, so the preview's own onPageSelected does
            // not run for this move; its steps are done here instead.
            pager.removeOnPageChangeListener(preview)
            pager.currentItem = position
            preview.childPos = position
            preview.runOnUiThread(PreviewUiTask(preview, 0))
            preview.getPreviewAdapter().setSelectedPosition(position)
            preview.invalidateOptionsMenu()
            pager.addOnPageChangeListener(preview)
        } else {
            val preview = activity as ActivityExactSimilarPreview
            val pager = preview.binding.quaternary as CustomViewPager
            pager.removeOnPageChangeListener(preview)
            pager.currentItem = position
            preview.childPos = position
            preview.runOnUiThread(PreviewTask(preview, 0))
            preview.previewAdapter.setSelectedPosition(position)
            preview.invalidateOptionsMenu()
            pager.addOnPageChangeListener(preview)
        }
    }

    override fun onSelectionChanged() {
        if (kind == 11) {
            val preview = activity as ActivitySimilarPreview
            // The clear item shows while anything is selected.
            preview.selecting = BaseFileActivity.scannedPaths.isNotEmpty()
            preview.invalidateOptionsMenu()
        } else {
            val preview = activity as ActivityExactSimilarPreview
            // Select-all never takes the first item, so allSelected looks at the others only.
            preview.allSelected = true
            for (index in 1 until preview.mediaList.size) {
                if (!CollectionUtils.contains(BaseFileActivity.scannedPaths, preview.mediaList[index].mediaId)) {
                    preview.allSelected = false
                    break
                }
            }
            preview.invalidateOptionsMenu()
        }
    }
}
