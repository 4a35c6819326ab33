/*
 * Relays background scan events and row selections to the similar-photo screen. Progress text
 * reaches the UI thread through CallbackTask, and each appended group triggers a
 * SimilarListUpdater insert. A finished lookup replaces the shared static group list, refreshes
 * the adapter and then starts the activity's databaseSimilarFind task. A selection change
 * recomputes whether every image in a group is checked before the activity rechecks the whole
 * selection.
 */
package app.gallery.similar

import ads.AdManager
import android.content.Intent
import android.view.View
import app.gallery.media.GroupListPresenter
import app.gallery.media.ScanListener
import app.gallery.media.SelectionListener2
import app.groups.ExactSimilarGroup
import app.task.CallbackTask
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import app.gallery.media.IndividualGroup
import util.StringFormatter

class SimilarDisplayController(val activity: ActivitySimilarDisplay) :
    ScanListener, GroupListPresenter, SelectionListener2 {


    override fun onFetchStart() {
        activity.binding.statusText.text = "Data fetching..."
        activity.binding.loadingView.visibility = View.VISIBLE
    }

    override fun onGroupSaved(group: ExactSimilarGroup) {
        // empty override
    }

    override fun onSortProgress(count: Int, progress: Array<String>) {
        val text = StringFormatter.appendNumber(count, "Sorting Duplicates... \nSimilar Photos: ")
        // Posted because SimilarTask calls this from doInBackground, off the UI thread.
        activity.runOnUiThread(CallbackTask(12, activity, text))
    }

    override fun onFetchDone(cancelled: Boolean) {

        // A cancelled fetch leaves the loading view and status text untouched.
        if (!cancelled) {
            activity.binding.statusText.text = "Data fetching done."
            activity.binding.loadingView.visibility = View.GONE

            // UPDATE EMPTY STATE VISIBILITY
            if (ActivitySimilarDisplay.similarGroups == null || ActivitySimilarDisplay.similarGroups.isEmpty()) {
                // This method only ever shows the empty view; it never hides it.
                activity.binding.emptyView.visibility = View.VISIBLE
            }

            activity.invalidateOptionsMenu()
            activity.updateTotalSize(ActivitySimilarDisplay.similarGroups)
        }
    }


    override fun addGroup(group: IndividualGroup) {
        // The group is appended to the shared list before the insert is posted, so the updater
        // finds it in the last position.
        ActivitySimilarDisplay.similarGroups.add(group)
        activity.runOnUiThread(SimilarListUpdater(this.activity, 0))
    }

    override fun onFindComplete(groups: List<IndividualGroup>?, cancelled: Boolean) {
        if (cancelled) {
            return
        }
        // A null or empty result keeps the current shared list; a non-empty one must be an
        // ArrayList at runtime for the cast to succeed.
        if (!groups.isNullOrEmpty()) ActivitySimilarDisplay.similarGroups = groups as ArrayList<IndividualGroup>
        ActivitySimilarDisplay.similarGroups
        activity.binding.loadingView.visibility = View.GONE

        // UPDATE ADAPTER
        val adapter = activity.adapterSimilarGroup
        adapter.items = ActivitySimilarDisplay.similarGroups
        adapter.notifyDataSetChanged()

        // The next database task starts only after the adapter holds the loaded groups.
        activity.databaseSimilarFind.execute()
        activity.invalidateOptionsMenu()
        activity.updateTotalSize(ActivitySimilarDisplay.similarGroups)
    }

    override fun onGroupsLoaded(groups: List<ExactSimilarGroup>?, cancelled: Boolean) {
        // empty override
    }

    override fun showFetching() {
        activity.binding.statusText.text = "Data fetching..."
    }

    override fun onSelectionChanged(parentPos: Int) {
        // LOGIC: SIMILAR GROUP SELECTION CHECK
        val adapter = activity.adapterSimilarGroup
        val parent = adapter.items!!.get(parentPos) as IndividualGroup?
        val listMedia = parent!!.mediaGroupList!!

        // Example: three images with two checked end with visible false; all three checked, or an
        // empty list, give true.
        var visibleChecked = true
        for (m in listMedia) {
            if (!m.isChecked) {
                visibleChecked = false
                break
            }
        }

        parent.visible = visibleChecked
        // The non-null payload requests a partial rebind of that one row.
        adapter.notifyItemChanged(parentPos, true)

        ActivitySimilarDisplay.checkAllChildSelected(activity)
    }

    override fun refreshSelection() {
        ActivitySimilarDisplay.checkAllChildSelected(activity)
    }

    override fun openPreview(parentPosition: Int, childPosition: Int, mediaPath: String) {
        AdManager.displayCount++
        activity.activityLauncher.launch(Intent(activity, ActivitySimilarPreview::class.java)
            .putExtra("parentPos", parentPosition)
            .putExtra("childPos", childPosition)
            .putExtra("path", mediaPath))
    }
}
