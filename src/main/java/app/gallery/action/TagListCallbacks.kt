/*
 * Callbacks for the tag list screen. Picking a tag stores its id on the activity and reloads.
 * Scrolling puts the position's date header on both the fast-scroller bubble and the header
 * overlay. The overlay is faded or cleared as the scroller's state changes.
 */
package app.gallery.action

import ads.AdManager
import android.os.Handler
import android.os.Looper
import app.tags.TagModel
import com.BelmeNex.activity.ActivityTagList
import listener.TagSelectionListener as ScrollOverlayCallback
import app.selection.SelectionMode
import scroll.ScrollerCallback

class TagListCallbacks(
    private val activity: ActivityTagList
) : ScrollerCallback, SelectionMode, ScrollOverlayCallback {
    override fun onTagSelected(tag: TagModel) {
        AdManager.displayCount++
        val tagId: Int = tag.id!!
        activity.unusedCount = tagId
        activity.requestLoad()
    }

    override fun onScrolledToPosition(position: Int) {
        val dateHeader = ActivityTagList.getDateHeader(activity, position)
        activity.binding.fastScroller.bubbleView!!.text = dateHeader
        val overlayDate = ActivityTagList.getDateHeader(activity, position)
        activity.binding.headerText.text = overlayDate
    }

    override fun finish() {
        val handler = Handler(Looper.getMainLooper())
        // Mode 3 is not a named case in TagListRefreshTask, so after 100 ms it falls through to
        // requestLoad.
        handler.postDelayed(TagListRefreshTask(activity, 3), 100L)
    }

    override fun onScrollEnabledChanged(visible: Boolean) {
        if (visible) {
            try {
                // The fade ends in TagListRefreshTask mode 2, which clears the text only if no
                // drag has restored the alpha in the meantime.
                activity.binding.headerText.animate().alpha(0f)
                    .withEndAction(TagListRefreshTask(activity, 2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.binding.headerText.text = ""
            activity.binding.headerText.alpha = 0f
        }
    }

    override fun onHandleDragged() {
        activity.binding.headerText.alpha = 1f
    }
}
