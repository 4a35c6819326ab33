/*
 * Runs one step of the similar preview screen's removal flow, chosen by kind. Kind 0 marks the
 * current group through the file DAO, drops it from the shared group list and closes the screen
 * with an OK result. Kind 1 queues a media action with code 16 for each file in
 * BaseFileActivity.mediaFiles and then queues kind 0. Any other kind deletes each of those files
 * by id through the folder DAO, then does the same marking, filtering and closing.
 */
package app.gallery.similar

import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import app.gallery.action.BaseFileActivity
import app.gallery.media.IndividualGroup
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import gallery.util.AppHelpers

class PreviewActionLambda(val preview: ActivitySimilarPreview, val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            // Forget the current group and close the screen
            AppHelpers.getFileDao(preview).update(preview.getIndividualGroup().listHashCode)
            // filterTo builds a new list and reassigns the shared field; every group with the
            // current listHashCode is removed, not just the first one.
            ActivitySimilarDisplay.similarGroups = ActivitySimilarDisplay.similarGroups.filterTo(ArrayList()) {
                preview.getIndividualGroup().listHashCode != (it as IndividualGroup).listHashCode
            }
            preview.runOnUiThread(PreviewUiTask(preview, 2))
        } else {
            if (kind == 1) {
                for (media in BaseFileActivity.mediaFiles) {
                    ActivitySimilarPreview.DEFAULT_MODE
                    MediaUtils.runOffMainThread(MediaActionLambda(16, media, preview))
                }
                MediaUtils.runOffMainThread(PreviewActionLambda(preview, 0))
            } else {
                for (media in BaseFileActivity.mediaFiles) {
                    AppHelpers.getFolderDao(preview).deleteById(media.mediaId)
                }
                AppHelpers.getFileDao(preview).update(preview.getIndividualGroup().listHashCode)
                ActivitySimilarDisplay.similarGroups = ActivitySimilarDisplay.similarGroups.filterTo(ArrayList()) {
                    (it as IndividualGroup).listHashCode != preview.getIndividualGroup().listHashCode
                }
                preview.runOnUiThread(PreviewUiTask(preview, 3))
            }
        }
    }
}
