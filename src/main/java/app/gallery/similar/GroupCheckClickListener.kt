/*
 * Handles a tap on a group's check box by flipping the group's selected flag and setting every
 * media in the group to that new state. The group is read as an IndividualGroup when kind is 0 and
 * as an ExactSimilarGroup otherwise, and the adapter must be a SimilarGroupAdapter. After the data
 * changes, it refreshes the nested media grid. It then refreshes the group row with a payload, so
 * only its check box is rebound, and finally asks the adapter's listener to refresh the selection.
 */
package app.gallery.similar

import ads.AdManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.PickerListAdapter
import app.gallery.media.IndividualGroup
import app.groups.ExactSimilarGroup
import java.io.Serializable

/** Checks or unchecks every media of a group; kind 0 is a similar group, else an exact one. */
class GroupCheckClickListener(
    val group: Serializable,
    val imageAdapter: PickerListAdapter,
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Counts every click, in both branches, before any state changes.
                AdManager.displayCount++
                if ((group as IndividualGroup).visible) {
                    // The group was selected, so every media is cleared and then the group flag is
                    // dropped, leaving the check box unchecked.
                    for (m in (group as IndividualGroup).mediaGroupList) {
                        m.isChecked = false
                    }
                    (group as IndividualGroup).visible = false
                } else {
                    for (m in (group as IndividualGroup).mediaGroupList) {
                        m.isChecked = true
                    }
                    (group as IndividualGroup).visible = true
                }
                // A non-null payload over the whole range lets the media grid take its partial
                // rebind path instead of a full rebind.
                imageAdapter.notifyItemRangeChanged(0, imageAdapter.getItemCount(), true)
                (adapter as SimilarGroupAdapter).notifyItemChanged(position, true)
                (adapter as SimilarGroupAdapter).listener.refreshSelection()
            }

            else -> {
                AdManager.displayCount++
                if ((group as ExactSimilarGroup).flag) {
                    for (m in (group as ExactSimilarGroup).mediaGroupList) {
                        m.isChecked = false
                    }
                    (group as ExactSimilarGroup).flag = false
                } else {
                    for (m in (group as ExactSimilarGroup).mediaGroupList) {
                        m.isChecked = true
                    }
                    (group as ExactSimilarGroup).flag = true
                }
                imageAdapter.notifyItemRangeChanged(0, imageAdapter.getItemCount(), true)
                (adapter as SimilarGroupAdapter).notifyItemChanged(position, true)
                (adapter as SimilarGroupAdapter).listener.refreshSelection()
            }
        }
    }

}
