/*
 * Removes the selected duplicate groups from the database and from the shared
 * ActivityDuplicatePhotos.duplicateGroups list, then refreshes the screen. Flag 1 queues a
 * MediaActionLambda with code 19 for each selected item and then queues flag 0 to do the cleanup.
 * The other flag first deletes each item's folder row by mediaId and then does the same cleanup.
 */
package app.similar

import app.gallery.media.SimilarMedia
import app.groups.ExactSimilarGroup
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import app.util.CollectionUtils
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import gallery.util.AppHelpers

class DeleteSelectedAction(private val photos: ActivityDuplicatePhotos, private val flag: Int) : () -> Unit {
    override fun invoke() {
        when (flag) {
            0 -> {
                // Here selectedPaths holds group hash codes, since the same set is matched against
                // listHashCode below, so database rows and in-memory groups are removed by one
                // key.
                AppHelpers.getMediaDao(photos).deleteByHashCodes(CollectionUtils.toList(photos.selectedPaths))
                val remainingGroups = ArrayList<ExactSimilarGroup>()
                // The list is rebuilt and then swapped in: groups with codes 5, 7 and 9 and a
                // selection of {7} leave 5 and 9.
                for (group in ActivityDuplicatePhotos.duplicateGroups) {
                    if (!photos.selectedPaths!!.contains(group!!.listHashCode)) {
                        remainingGroups.add(group)
                    }
                }
                ActivityDuplicatePhotos.duplicateGroups = remainingGroups
                // DuplicatePhotosTask flag 1 rebinds the adapter to the new list, shows the empty
                // view if nothing is left, and refreshes the menu and total size.
                photos.runOnUiThread(DuplicatePhotosTask(photos, 1))
            }
            1 -> {
                // The unchecked cast assumes selectedItems holds SimilarMedia, and each item gets
                // its own off-main-thread job.
                for (media in photos.selectedItems as ArrayList<SimilarMedia>) {
                    MediaUtils.runOffMainThread(MediaActionLambda(19, media, photos))
                }
                // The flag-0 cleanup is queued only after every per-item job has been queued.
                MediaUtils.runOffMainThread(DeleteSelectedAction(photos, 0))
            }
            else -> {
                for (media in photos.selectedItems as ArrayList<SimilarMedia>) {
                    AppHelpers.getFolderDao(photos).deleteById(media.mediaId)
                }
                AppHelpers.getMediaDao(photos).deleteByHashCodes(CollectionUtils.toList(photos.selectedPaths))
                val remainingGroups = ArrayList<ExactSimilarGroup>()
                for (group in ActivityDuplicatePhotos.duplicateGroups) {
                    if (!photos.selectedPaths!!.contains(group!!.listHashCode)) {
                        remainingGroups.add(group)
                    }
                }
                ActivityDuplicatePhotos.duplicateGroups = remainingGroups
                photos.runOnUiThread(DuplicatePhotosTask(photos, 2))
            }
        }
    }
}
