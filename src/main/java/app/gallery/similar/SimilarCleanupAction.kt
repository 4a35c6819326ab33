/*
 * Deletes the selected similar groups for ActivitySimilarDisplay, as a no-argument Action whose
 * work is chosen by kind. Kind 1 queues one background MediaActionLambda per selected image, then
 * queues kind 0. Kinds 0 and 2 drop the selected group hash codes from the file store and rebuild
 * the shared static group list without them. They then post a SimilarListUpdater to the UI thread.
 * Kind 2 first deletes each selected image's folder row.
 */
package app.gallery.similar

import app.listener.MediaActionLambda
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import app.gallery.media.IndividualGroup
import functions.Action
import gallery.util.AppHelpers
import app.util.CollectionUtils as ImageFragment
import kotlin.jvm.internal.Lambda
import tasks.BackgroundRunner

class SimilarCleanupAction : Lambda<Any?>, Action {
    val activity: ActivitySimilarDisplay
    val kind: Int

    /**
     * Arity 0 matches invoke, which takes no arguments.
     */
    constructor(activity: ActivitySimilarDisplay, kind: Int) : super(0) {
        this.kind = kind
        this.activity = activity
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val d = this.activity
                AppHelpers.getFileDao(d).deleteByListHashCodes(ImageFragment.toList(d.selectedGroupIds))

                val remaining = ArrayList<IndividualGroup>()
                for (group in ActivitySimilarDisplay.similarGroups) {
                    // Example: groups with hash codes 5, 7 and 9 and a selection of {7} leave a
                    // new list holding 5 and 9.
                    if (!d.selectedGroupIds.contains(group.listHashCode)) {
                        remaining.add(group)
                    }
                }
                ActivitySimilarDisplay.similarGroups = remaining

                d.runOnUiThread(SimilarListUpdater(d, 1))
            }

            1 -> {
                val d = this.activity
                for (media in d.selectedImages) {
                    BackgroundRunner.runOffMainThread(MediaActionLambda(14, media, d))
                }
                // Nothing here waits for the per-image jobs to finish before kind 0 is queued.
                BackgroundRunner.runOffMainThread(SimilarCleanupAction(d, 0))
            }

            else -> {
                val d = this.activity
                for (media in d.selectedImages) {
                    AppHelpers.getFolderDao(d).deleteById(media.mediaId)
                }

                AppHelpers.getFileDao(d).deleteByListHashCodes(ImageFragment.toList(d.selectedGroupIds))

                val remaining = ArrayList<IndividualGroup>()
                for (group in ActivitySimilarDisplay.similarGroups) {
                    if (!d.selectedGroupIds.contains(group.listHashCode)) {
                        remaining.add(group)
                    }
                }
                ActivitySimilarDisplay.similarGroups = remaining

                d.runOnUiThread(SimilarListUpdater(d, 2))
            }
        }
    }
}
