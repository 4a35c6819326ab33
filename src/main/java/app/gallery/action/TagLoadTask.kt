/*
 * Loader for the tag list screen. Mode 0 loads the media for the tag id in activity.unusedCount,
 * then filters, groups and sorts it and hands it to TagListRefreshTask mode 0. Mode 1 loads every
 * tag and hands the list to mode 1. Any other mode drops the media adapter and requests a new
 * load.
 */
package app.gallery.action

import com.BelmeNex.activity.ActivityTagList
import app.album.MediaItem as Media
import gallery.util.AppHelpers
import app.util.AppUtils
import kotlin.jvm.internal.Lambda

class TagLoadTask(
    private val activity: ActivityTagList,
    private val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val application = activity.applicationContext
                val mediaList = AppHelpers.getLabelDao(application).getMediaByTag(activity.unusedCount)
                activity.loadRequested = false
                val filtered = AppHelpers.filterByFlags(mediaList, AppUtils.getFilterType(activity))
                // The grouped list is cloned before it is published in the shared static
                // filesToDisplay, which TagListRefreshTask mode 0 reads.
                val sorted = AppHelpers.groupAndSortItems(filtered, AppUtils.getGroupType(activity), AppUtils.getMediaSortType(activity), AppUtils.getDateFormat(activity), false).clone()
                MediaSelectionActivity.filesToDisplay = sorted as java.util.ArrayList<Media>
                // runOnUiThread makes the view updates happen on the UI thread whatever thread
                // this runs on.
                activity.runOnUiThread(TagListRefreshTask(activity, 0))
            }
            1 -> {
                val application = activity.applicationContext
                val tags = AppHelpers.getThumbnailDao(application).getAllTags()
                activity.tagList = tags as ArrayList<Any>
                activity.runOnUiThread(TagListRefreshTask(activity, 1))
            }
            2 -> {
                // Clearing the adapter makes the next TagListRefreshTask mode 0 build a new
                // adapter instead of comparing list hashes.
                activity.binding.mediaRecycler.adapter = null
                activity.requestLoad()
            }
            3 -> {
                activity.binding.mediaRecycler.adapter = null
                activity.requestLoad()
            }
            else -> {
                activity.binding.mediaRecycler.adapter = null
                activity.requestLoad()
            }
        }
        return Unit
    }
}
