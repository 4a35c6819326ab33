/*
 * Runs one of six background jobs chosen by kind, casting the untyped owner, data and callback to
 * the types that job needs. Kinds 0 and 1 attach every key of a map to each selected grid item in
 * the label store, mark the item tagged, then post a screen update. Kind 2 copies file timestamps
 * after a transfer. Kind 3 deletes a media row through the content resolver and reports the
 * outcome. Kind 4 and any other value total the sizes in groups of similar or duplicate media. The
 * caller must pass arguments that match the kind, or the casts throw ClassCastException.
 */
package app.gallery

import app.gallery.action.ScreenUpdateRunnable
import android.app.Dialog
import android.content.Context
import app.album.MediaRecord
import app.storage.FileActions
import app.files.FileDirItem
import app.groups.ExactSimilarGroup
import app.gallery.media.IndividualGroup
import app.gallery.media.SimilarMedia
import app.media.util.MediaUtils
import app.task.CallbackTask
import app.transfer.TransferSession
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import gallery.util.AppHelpers
import kotlin.jvm.internal.Ref
import java.util.HashMap

class DeferredAction(private val owner: Any, private val data: Any, private val callback: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val self = owner as MediaGridAdapter2
                // Only the map's keys are used; each key is paired with the item's id in a new
                // MediaRecord.
                val hashMap = data as HashMap<Int, Int>
                val activity = self.activity
                val selected = self.getSelectedMedia()

                for (file in selected) {
                    val path = file.id
                    hashMap.keys.forEach {
                        // The existence check keeps a key and id pair from being inserted twice
                        // when the item already carries it.
                        if (!AppHelpers.getLabelDao(activity).existsTagMedia(it, path)) {
                            AppHelpers.getLabelDao(activity).insertTagMedia(MediaRecord(it, path))
                        }
                    }
                    // The tagged flag is set both on the in-memory item and in the folder store,
                    // so the grid and the stored data agree without a reload.
                    file.tagged = 1
                    AppHelpers.getFolderDao(activity).updateTagById(path, 1)
                }
                // Posted to the main thread only after every selected item is processed; the
                // dialog, which may be null, is handed to the runnable.
                activity.runOnUiThread(ScreenUpdateRunnable(22, self, callback as Dialog?))
            }
            1 -> {
                val self = owner as MediaGridAdapter2
                val hashMap = data as HashMap<Int, Int>
                val activity = self.activity
                val selected = self.getSelectedMedia()

                for (file in selected) {
                    val path = file.id
                    hashMap.keys.forEach {
                        if (!AppHelpers.getLabelDao(activity).existsTagMedia(it, path)) {
                            AppHelpers.getLabelDao(activity).insertTagMedia(MediaRecord(it, path))
                        }
                    }
                    file.tagged = 1
                    AppHelpers.getFolderDao(activity).updateTagById(path, 1)
                }
                // Same work as kind 0; only the code handed to ScreenUpdateRunnable differs, 23
                // instead of 22.
                activity.runOnUiThread(ScreenUpdateRunnable(23, self, callback as Dialog?))
            }
            2 -> {
                val self = owner as TransferSession
                val context = self.context
                // The timestamp copy and rescan run only when keep_last_modified is on, and it
                // counts as on when it was never set.
                if (context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getBoolean("keep_last_modified", true)) {
                    val source = data as FileDirItem
                    val destination = callback as FileDirItem
                    self.copyTimestamps(source, destination)
                    // The destination is rescanned after its timestamps change so the media index
                    // picks up the copied dates.
                    MediaUtils.scanMediaFile(self.context, destination.path, null)
                }
            }
            3 -> {
                val onResult = callback as ((Boolean) -> Unit)?
                val context = data as Context
                // The one path serves both as the source of the URI and as the single argument for
                // the _data = ? selection.
                val paths = arrayOf(owner as String)
                val path = paths[0]
                try {
                    // onResult gets false only when exactly one row is deleted; zero rows, several
                    // rows or a thrown exception all give true.
                    val partialSuccess = context.contentResolver.delete(FileActions.getUri(context, path), "_data = ?", paths) != 1
                    onResult?.invoke(partialSuccess)
                } catch (exception: Exception) {
                    onResult?.invoke(true)
                }
            }
            4 -> {
                val mediaGroupList = owner as ArrayList<IndividualGroup>
                // Sizes are added onto the LongRef's current value, not reset, so the caller's
                // starting value counts; items of 100 and 250 raise it by 350.
                val totalSize = callback as kotlin.jvm.internal.Ref.LongRef
                val activity = data as ActivitySimilarDisplay
                for (i in mediaGroupList) {
                    // Checked before each group and each item, so a closed screen ends the job
                    // without posting the total.
                    if (activity.isDestroyed) {
                        return
                    }
                    for (media in i.mediaGroupList) {
                        if (activity.isDestroyed) {
                            return
                        }
                        totalSize.element += media.size.toLong()
                    }
                }
                // CallbackTask with code 13 hands the finished total to the screen on the main
                // thread.
                activity.runOnUiThread(CallbackTask(13, activity, totalSize))
            }
            else -> {
                val mediaGroupList = owner as ArrayList<ExactSimilarGroup>
                val totalSize = callback as kotlin.jvm.internal.Ref.LongRef
                val activity = data as ActivityDuplicatePhotos
                for (i in mediaGroupList) {
                    if (activity.isDestroyed) {
                        return
                    }
                    for (media in i.mediaGroupList) {
                        if (activity.isDestroyed) {
                            return
                        }
                        // Each item is cast to SimilarMedia to read its size; any other element
                        // type throws.
                        totalSize.element += (media as SimilarMedia).size.toLong()
                    }
                }
                // Same delivery as kind 4, with code 18 and the duplicate screen.
                activity.runOnUiThread(CallbackTask(18, activity, totalSize))
            }
        }
    }
}
