/*
 * Handles scan, load and selection callbacks for the duplicate-photos screen and turns them into
 * view updates on ActivityDuplicatePhotos. Results go into the static
 * ActivityDuplicatePhotos.duplicateGroups list, and the exact-group adapter is then pointed at it.
 * onGroupSaved appends one group at a time, while onGroupsLoaded replaces the list only when it
 * gets a non-empty one. Once the exact groups are bound, the listener starts databaseSimilarFind,
 * so that search follows the exact pass. A selection change recomputes the group's flag from its
 * children and then refreshes the activity's select-all state.
 */
package app.similar

import android.content.Intent
import android.util.Log
import ads.AdManager
import app.gallery.media.GroupListPresenter
import app.gallery.media.IndividualGroup
import app.gallery.media.ScanListener
import app.gallery.media.SelectionListener2
import app.groups.ExactSimilarGroup
import app.task.CallbackTask
import util.StringFormatter
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview

class DuplicatePhotosListener(private val activity: ActivityDuplicatePhotos) : ScanListener, GroupListPresenter, SelectionListener2 {
    override fun onSortProgress(count: Int, paths: Array<String>) {
        // The count is formatted together with the label, and CallbackTask code 17 applies the
        // message through runOnUiThread.
        val message = StringFormatter.format(count, "Sorting Duplicates... \nExact Photos: ")
        activity.runOnUiThread(CallbackTask(17, activity, message))
    }

    override fun onFetchStart() {
        activity.binding.statusText.text = "Data fetching..."
        // 0 is View.VISIBLE, and the 8 used below is View.GONE.
        activity.binding.progressView.setVisibility(0)
    }

    override fun onGroupsLoaded(groups: List<ExactSimilarGroup>?, isCancelled: Boolean) {
        if (isCancelled) return

        // A null or empty result keeps what duplicateGroups already holds, such as groups appended
        // through onGroupSaved, instead of clearing it.
        if (!groups.isNullOrEmpty()) {
            ActivityDuplicatePhotos.duplicateGroups = groups as ArrayList<ExactSimilarGroup>
        }
        Log.d("aj12", "onPostExactGroupCall: " + ActivityDuplicatePhotos.duplicateGroups!!.size)
        activity.binding.progressView.setVisibility(8)

        val adapter = activity.adapterExactGroup
        val newItems = ActivityDuplicatePhotos.duplicateGroups
        adapter.items = newItems
        adapter.notifyDataSetChanged()

        // The similar-group search starts only after the exact groups are shown.
        // databaseSimilarFind must be set by then.
        activity.databaseSimilarFind.execute()

        activity.invalidateOptionsMenu()

        // The total size is recomputed from the same list the adapter now shows.
        activity.updateTotalSize(ActivityDuplicatePhotos.duplicateGroups)
    }

    override fun showFetching() {
        activity.binding.statusText.text = "Data fetching..."
    }

    override fun onFindComplete(groups: List<IndividualGroup>?, isCancelled: Boolean) {
    }

    override fun onSelectionChanged(groupIndex: Int) {
        // The value starts true and flips at the first unchecked item, so children checked,
        // unchecked and checked give false, and a group with no children stays true.
        var isAllChecked = true
        val adapter = activity.adapterExactGroup
        val group = adapter.items.get(groupIndex) as ExactSimilarGroup
        for (fileItem in group.mediaGroupList!!) {
            if (!fileItem!!.isChecked) {
                isAllChecked = false
                break
            }
        }
        group.flag = isAllChecked
        // Passing a payload lets the adapter rebind only part of the row instead of the whole
        // item.
        adapter.notifyItemChanged(groupIndex, true)
        ActivityDuplicatePhotos.updateSelectAllState(activity)
    }

    override fun openPreview(parentPos: Int, childPos: Int, mediaPath: String) {
        // The counter goes up before the preview is launched, and the preview's result comes back
        // through activityLauncher.
        AdManager.displayCount++
        activity.activityLauncher.launch(
            Intent(activity, ActivityExactSimilarPreview::class.java)
                .putExtra("parentPos", parentPos)
                .putExtra("childPos", childPos)
                .putExtra("path", mediaPath)
        )
    }

    override fun refreshSelection() {
        ActivityDuplicatePhotos.updateSelectAllState(activity)
    }

    override fun onGroupSaved(exactSimilarGroup: ExactSimilarGroup) {
        // The group is appended in place, and DuplicatePhotosTask flag 0 then reports the last
        // index as inserted.
        ActivityDuplicatePhotos.duplicateGroups!!.add(exactSimilarGroup)
        activity.runOnUiThread(DuplicatePhotosTask(activity, 0))
    }

    override fun addGroup(file: IndividualGroup) {
    }

    override fun onFetchDone(isCancelled: Boolean) {
        if (!isCancelled) {
            activity.binding.statusText.text = "Data fetching done."
            activity.binding.progressView.setVisibility(8)
            // The empty view appears only when there are no groups at all, and a null list counts
            // as empty.
            if (ActivityDuplicatePhotos.duplicateGroups.isNullOrEmpty()) {
                activity.binding.emptyView.setVisibility(0)
            }
            activity.invalidateOptionsMenu()
            activity.updateTotalSize(ActivityDuplicatePhotos.duplicateGroups)
        }
        Log.d("aj12", "onPostCall: " + ActivityDuplicatePhotos.duplicateGroups!!.size)
    }
}
