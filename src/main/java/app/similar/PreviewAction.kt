/*
 * Removes the group shown in ActivityExactSimilarPreview from storage and from
 * ActivityDuplicatePhotos.duplicateGroups, then closes the preview. Flag 1 queues a
 * MediaActionLambda with code 21 for every entry of BaseFileActivity.mediaFiles and then queues
 * flag 0 to drop the group. The other flag first deletes each file's folder row by mediaId. Both
 * closing paths post a PreviewTask that sets the result and finishes the activity.
 */
package app.similar

import app.gallery.action.BaseFileActivity
import app.gallery.media.SimilarMedia
import app.groups.ExactSimilarGroup
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import gallery.util.AppHelpers

class PreviewAction(private val preview: ActivityExactSimilarPreview, private val flag: Int) : () -> Unit {
    override fun invoke() {
        when (flag) {
            0 -> {
                // The media row is deleted by the group's listHashCode, the same value used to
                // filter the in-memory list.
                AppHelpers.getMediaDao(preview).deleteById(preview.exactSimilarGroup!!.listHashCode)
                val remainingGroups = ArrayList<ExactSimilarGroup>()
                // Every group except the previewed one is kept: with groups 3, 6 and 9 and a
                // previewed group of 6, groups 3 and 9 remain.
                for (group in ActivityDuplicatePhotos.duplicateGroups) {
                    if (preview.exactSimilarGroup!!.listHashCode != group!!.listHashCode) {
                        remainingGroups.add(group)
                    }
                }
                ActivityDuplicatePhotos.duplicateGroups = remainingGroups
                // PreviewTask flag 2 returns RESULT_OK to the list screen and closes the preview.
                preview.runOnUiThread(PreviewTask(preview, 2))
            }
            1 -> {
                // The unchecked cast assumes the static mediaFiles list holds SimilarMedia.
                for (media in BaseFileActivity.mediaFiles as ArrayList<SimilarMedia>) {
                    MediaUtils.runOffMainThread(MediaActionLambda(21, media, preview))
                }
                MediaUtils.runOffMainThread(PreviewAction(preview, 0))
            }
            else -> {
                for (media in BaseFileActivity.mediaFiles as ArrayList<SimilarMedia>) {
                    AppHelpers.getFolderDao(preview).deleteById(media.mediaId)
                }
                AppHelpers.getMediaDao(preview).deleteById(preview.exactSimilarGroup!!.listHashCode)
                val remainingGroups = ArrayList<ExactSimilarGroup>()
                for (group in ActivityDuplicatePhotos.duplicateGroups) {
                    if (group!!.listHashCode != preview.exactSimilarGroup!!.listHashCode) {
                        remainingGroups.add(group)
                    }
                }
                ActivityDuplicatePhotos.duplicateGroups = remainingGroups
                preview.runOnUiThread(PreviewTask(preview, 3))
            }
        }
    }
}
