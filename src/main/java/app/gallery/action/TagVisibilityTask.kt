package app.gallery.action

import android.view.View
import databinding.ItemTagBinding

// Shows the empty-state view and hides the tag list when there are no tags.
class TagVisibilityTask(
    private val tagBinding: ItemTagBinding,
    private val kind: Int,
) : Runnable {
    /**
     * Both branches set the same visibility, so the kind passed in never changes what is shown.
     */
    override fun run() {
        when (kind) {
            0 -> {
                tagBinding.emptyTagsView.visibility = View.VISIBLE
                tagBinding.tagsView.visibility = View.GONE
            }
            else -> {
                tagBinding.emptyTagsView.visibility = View.VISIBLE
                tagBinding.tagsView.visibility = View.GONE
            }
        }
    }
}
