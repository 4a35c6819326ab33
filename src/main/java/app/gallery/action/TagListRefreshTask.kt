/*
 * Runnable posted to the main thread with a mode that picks the step. Mode 1 shows the loaded tag
 * list and loads the selected tag. Mode 0 binds the loaded media to the grid and the fast
 * scroller. Mode 2 clears a faded-out header, and any other mode requests another load. Modes 0
 * and 1 read what TagLoadTask stored in MediaSelectionActivity.filesToDisplay and
 * activity.tagList, so they must run after it.
 */
package app.gallery.action

import android.util.Log
import android.view.View
import app.tags.TagModel
import app.gallery.MediaAdapter2
import app.gallery.SelectionActionCallback as MediaAdapterListener
import com.BelmeNex.activity.ActivityTagList
import java.util.LinkedHashSet

class TagListRefreshTask(
    private val activity: ActivityTagList,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // A non-empty tag list keeps the current tag selected (the first tag when there is none
            // yet or it is gone) and loads it. A null id throws.
            1 -> {
                val tagList = activity.tagList
                if (tagList != null && tagList.isNotEmpty()) {
                    activity.binding.tagRecycler.visibility = View.VISIBLE
                    activity.binding.titleText.visibility = View.GONE
                    val adapter = activity.adapterGTags
                    adapter.items = tagList
                    // indexOfFirst gives -1 when the stored id is absent, so maxOf falls back to
                    // 0. For example, with ids [3, 7, 9], a stored id of 7 selects position 1 and
                    // a stored id of 5 selects position 0.
                    adapter.selectedPosition = maxOf(0, tagList.indexOfFirst { (it as TagModel).id == activity.unusedCount })
                    adapter.notifyDataSetChanged()
                    // Writing back the selected id keeps the activity in step with the adapter
                    // when the code falls back to the first tag.
                    activity.unusedCount = (tagList[adapter.selectedPosition] as TagModel).id!!
                    activity.requestLoad()
                } else {
                    activity.binding.tagRecycler.visibility = View.GONE
                    activity.binding.titleText.visibility = View.VISIBLE
                }
            }
            2 -> {
                // A drag may have set alpha back to 1 during the fade; in that case the text
                // stays.
                if (activity.binding.headerText.alpha == 0f) {
                    activity.binding.headerText.text = ""
                }
            }
            0 -> {
                val files = MediaSelectionActivity.filesToDisplay!!
                // More than 10 files turns on the extra scroll listener; smaller lists skip it.
                if (files.size > 10) {
                    activity.visible = true
                    activity.attachScrollListener()
                }
                // A null adapter, which TagLoadTask modes other than 0 and 1 force, gets a new
                // MediaAdapter2 with an empty selection set.
                if (activity.binding.mediaRecycler.adapter == null) {
                    val adapter = MediaAdapter2()
                    adapter.activity = activity
                    adapter.mediaList = files
                    adapter.actionListener = activity.spanListener
                    adapter.mediaListHash = files.hashCode()
                    adapter.selectedHashes = LinkedHashSet()
                    adapter.listener = MediaAdapterListener(0, adapter)
                    activity.binding.mediaRecycler.adapter = adapter
                } else {
                    val adapter = activity.binding.mediaRecycler.adapter as MediaAdapter2
                    // ArrayList hashCode depends on the contents, so a reload with the same items
                    // in the same order skips the rebind and keeps the adapter's selection.
                    if (files.hashCode() != adapter.mediaListHash) {
                        Log.e(
                            "g13d",
                            "-------is updated ------" + adapter.selectedHashes.size
                        )
                        adapter.mediaListHash = files.hashCode()
                        adapter.mediaList = files
                        adapter.notifyDataSetChanged()
                    }
                }
                if (files.isEmpty()) {
                    activity.binding.subtitleText.visibility = View.VISIBLE
                } else {
                    activity.binding.subtitleText.visibility = View.GONE
                }
                if (files.isNotEmpty()) {
                    activity.binding.fastScroller.scrollPosY = 0
                    activity.postLayoutListener(files)
                    val recyclerView = activity.binding.mediaRecycler
                    val appBar = activity.binding.appBar
                    activity.binding.fastScroller.attach(
                        recyclerView,
                        activity.deleteListener,
                        appBar
                    )
                }
                activity.invalidateOptionsMenu()
            }
            else -> activity.requestLoad()
        }
    }
}
