/*
 * Does the same cleanup as the photos screen for the preview screen, using the static
 * ActivitySsPreview selection. Mode 1 deletes the selected files, queues mode 0 to remove their
 * database rows, and refreshes the list.
 */
package app.gallery.tasks

import app.media.util.MediaUtils as FileUtils
import com.BelmeNex.ss.ActivitySsPreview
import gallery.util.AppHelpers
import kotlin.jvm.internal.Lambda

class PreviewActionTask(
    private val preview: ActivitySsPreview,
    private val mode: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                AppHelpers.getFolderDao(preview)
                    .deleteByIds(ActivitySsPreview.selectedIds.toList())
                return Unit
            }
            1 -> {
                for (media in ActivitySsPreview.selectedMedia) {
                    FileUtils.deleteMedia(preview, media)
                }
                // The queued task reads selectedIds when it runs, not now, so the rows deleted are
                // those whose ids are in the set at that time.
                FileUtils.runOffMainThread(PreviewActionTask(preview, 0))
                preview.refreshMediaList()
                return Unit
            }
            else -> {
                for (media in ActivitySsPreview.selectedMedia) {
                    AppHelpers.getFolderDao(preview).deleteById(media.mediaId)
                }
                return Unit
            }
        }
    }
}
