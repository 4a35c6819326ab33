/*
 * Does folder-database and file cleanup for the photos screen as a no-argument function, picking
 * the job by mode. Mode 0 deletes database rows for the ids in BaseFileActivity.visitedPaths. Mode
 * 1 deletes the selected files and then reloads the list. Any other mode deletes the row for each
 * selected item.
 */
package app.gallery.tasks

import app.gallery.action.BaseFileActivity
import app.media.util.MediaUtils as FileUtils
import com.BelmeNex.ss.ActivitySsPhotos
import gallery.util.AppHelpers
import kotlin.jvm.internal.Lambda

class PhotoActionTask(
    private val activity: ActivitySsPhotos,
    private val mode: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                AppHelpers.getFolderDao(activity)
                    .deleteByIds(BaseFileActivity.visitedPaths.toList())
                return Unit
            }
            1 -> {
                for (media in activity.selectedItems) {
                    FileUtils.deleteMedia(activity, media)
                }
                // The DAO cleanup is queued off the main thread rather than run inline, with the
                // ids read before the set is cleared.
                val ids = BaseFileActivity.visitedPaths.toList()
                FileUtils.runOffMainThread { AppHelpers.getFolderDao(activity).deleteByIds(ids) }
                BaseFileActivity.visitedPaths.clear()
                val path = activity.intent.getStringExtra("path")
                // The reload uses the path and data extras from the activity's intent, with 0 when
                // data is absent, and hands its results to MediaResultHandler in mode 1.
                AppHelpers.runOnBackground(
                    activity.intent.getIntExtra("data", 0),
                    activity, path, MediaResultHandler(activity, 1)
                )
                return Unit
            }
            else -> {
                for (media in activity.selectedItems) {
                    AppHelpers.getFolderDao(activity).deleteById(media.mediaId)
                }
                return Unit
            }
        }
    }
}
