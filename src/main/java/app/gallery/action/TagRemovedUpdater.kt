package app.gallery.action

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTagBinding

/**
 * Runs on the UI thread after a tag was taken off the shown media: the tag list is redrawn, the
 * empty message replaces it when the media has no tag left, and the menu follows the new state.
 */
class TagRemovedUpdater(private val binding: ItemTagBinding, private val stillTagged: Boolean, private val activity: Activity) : Runnable {
    override fun run() {
        (binding.tagsView as RecyclerView).adapter?.notifyDataSetChanged()
        if (!stillTagged) {
            binding.emptyTagsView.visibility = View.VISIBLE
            binding.tagsView.visibility = View.GONE
        }
        activity.invalidateOptionsMenu()
    }
}
