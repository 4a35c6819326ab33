package app.gallery.tasks

import app.gallery.action.BaseFileActivity
import app.media.util.MediaUtils
import com.BelmeNex.ss.ActivityLargeVideos
import gallery.util.AppHelpers
import app.util.CollectionUtils
import kotlin.jvm.internal.Lambda

/**
 * File work of the large videos screen, the counterpart of PhotoActionTask. Mode 0 removes the
 * visitedPaths entries from the folder DAO, mode 1 deletes the selected files and reloads, any
 * other mode removes the selected ids' rows after a confirmed system delete.
 */
class MediaLoadAction(
    private val activity: ActivityLargeVideos,
    private val mode: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                AppHelpers.getFolderDao(activity)
                    .deleteByIds(CollectionUtils.toList(BaseFileActivity.visitedPaths))
            }
            1 -> {
                for (media in activity.selectedItems) {
                    MediaUtils.deleteMedia(activity, media)
                }
                // The ids are read before the set is cleared; the DAO work stays off the main thread.
                val ids = CollectionUtils.toList(BaseFileActivity.visitedPaths)
                MediaUtils.runOffMainThread { AppHelpers.getFolderDao(activity).deleteByIds(ids) }
                BaseFileActivity.visitedPaths.clear()
                // Reloads the same way onResume does.
                AppHelpers.runOnBackground(
                    activity.intent.getIntExtra("data", 2),
                    activity, "", MediaResultHandler(activity, 0)
                )
            }
            else -> {
                for (media in activity.selectedItems) {
                    AppHelpers.getFolderDao(activity).deleteById(media.mediaId)
                }
            }
        }
        return Unit
    }
}
