/*
 * Runs one of six scan or totaling jobs for the cleaner screen, chosen by kind. Kinds 0 and 1
 * start a fresh search only when their stored results are empty, cancelling the task held on the
 * activity and storing the new one in its place. The other kinds read stored groups or files and
 * add their sizes into a field on the activity. They post updaters to the UI thread so the screen
 * shows the counts, and end with ActivityCleaner.postTotalSize.
 */
package app.gallery.action

import app.gallery.similar.SimilarTask
import app.groups.ExactSimilarGroup

class CleanerScanTask(
    val activity: com.BelmeNex.activity.ActivityCleaner,
    val kind: Int
) : functions.Action {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = activity
                val isEmpty = gallery.util.AppHelpers.getMediaDao(activity)
                    .queryAll()
                    .isEmpty()
                // A search runs only when the media table holds no groups; with stored results
                // this kind does nothing.
                if (isEmpty) {
                    // Any task already held in progressState is marked cancelled before the new
                    // one replaces it there.
                    val state = activity.progressState
                    if (state != null) {
                        state.cancelled = true
                    }
                    val scanTask = SimilarTask(activity, activity.startListener)
                    activity.progressState = scanTask
                    scanTask.execute()
                }
            }
            1 -> {
                val activity = activity
                val isEmpty = gallery.util.AppHelpers.getFileDao(activity)
                    .getAll()
                    .isEmpty()
                // Same pattern as kind 0, but keyed on the file table and the serviceState slot.
                if (isEmpty) {
                    val state = activity.serviceState
                    if (state != null) {
                        state.cancelled = true
                    }
                    val serviceTask = app.gallery.media.SimilarSearchTask(activity, activity.resumeListener)
                    activity.serviceState = serviceTask
                    serviceTask.execute()
                }
            }
            2 -> {
                val activity = activity
                val byteCount = gallery.util.AppHelpers.getMediaDao(activity).queryAll()
                run {
                    // itemCount sums the entries' sizes and totalCost counts the entries; the
                    // updaters receive the ref objects themselves, so they read the values as they
                    // stand when they run.
                    var itemCount = kotlin.jvm.internal.Ref.LongRef()
                    var totalCost = kotlin.jvm.internal.Ref.IntRef()

                    byteCount.forEach { group ->
                        val typed = group as ExactSimilarGroup
                        val media = typed.mediaGroupList as List<app.gallery.media.SimilarMedia>
                        media.forEach {
                            itemCount.element += it.size
                            totalCost.element += 1
                        }

                        // An updater is posted after every group, then once more after the loop;
                        // e.g. groups with sizes [100, 200] and [50] post three updaters and
                        // finish with itemCount 350 and totalCost 3.
                        activity.runOnUiThread (
                            CleanerCountsUpdater(activity, totalCost, itemCount, 0)
                        )
                    }

                    activity.runOnUiThread(CleanerCountsUpdater(activity, totalCost, itemCount, 0))
                    activity.cacheBytes = itemCount.element
                    com.BelmeNex.activity.ActivityCleaner.postTotalSize(activity)
                }
            }
            3 -> {
                val activity = activity
                val tag = gallery.util.AppHelpers.getFolderDao(activity).getByType()
                if (!tag.isEmpty()) {
                    val totalCost = tag.size
                    val itemCount = tag
                    itemCount.forEach {
                        // Sizes are added onto whatever tempBytes already holds rather than a
                        // fresh total; a null entry adds 0.
                        activity.tempBytes += it?.size ?: 0L
                    }
                    val byteCount = activity.tempBytes
                    // The label formats the whole tempBytes value, not only the sizes added in
                    // this run.
                    val label = app.media.util.MediaUtils.formatFileSize(byteCount)
                    activity.runOnUiThread (
                        LargeVideosSizeUpdater(activity, totalCost, label, 3)
                    )
                    com.BelmeNex.activity.ActivityCleaner.postTotalSize(activity)
                }
            }
            4 -> {
                val activity = activity
                // The % signs make this match any parent path that contains Screenshots, in the
                // manner of a LIKE pattern.
                val time = gallery.util.AppHelpers.getFolderDao(activity).getByParentLike("%Screenshots%")
                if (!time.isEmpty()) {
                    val itemCount = time.size
                    val totalCost = time
                    totalCost.forEach {
                        // As with kind 3, sizes accumulate onto thumbBytes; only the file count is
                        // passed to the UI updater.
                        activity.thumbBytes += it.size
                    }
                    activity.runOnUiThread(
                        ScreenshotsCountUpdater(activity, itemCount, 2)
                    )
                    com.BelmeNex.activity.ActivityCleaner.postTotalSize(activity)
                }
            }
            else -> {
                val activity = activity
                // Same totaling as kind 2, but over the file table's groups, with updater mode 1
                // and the result stored in mediaBytes.
                val groups = gallery.util.AppHelpers.getFileDao(activity).getAll()
                run {
                    val itemCount = kotlin.jvm.internal.Ref.LongRef()
                    val totalCost = kotlin.jvm.internal.Ref.IntRef()
                    groups.forEach { group ->
                        val typed = group as app.gallery.media.IndividualGroup
                        val media = typed.mediaGroupList as List<app.gallery.media.SimilarMedia>
                        media.forEach {
                            itemCount.element += it.size
                            totalCost.element += 1
                        }
                        activity.runOnUiThread (
                            CleanerCountsUpdater(activity, totalCost, itemCount, 1)
                        )
                    }
                    activity.runOnUiThread(CleanerCountsUpdater(activity, totalCost, itemCount, 1))
                    activity.mediaBytes = itemCount.element
                    com.BelmeNex.activity.ActivityCleaner.postTotalSize(activity)
                }
            }
        }
    }
}
