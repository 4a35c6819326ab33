/*
 * Hands the selection to ActivityCopyMove through the static BaseFileActivity.selectedFiles rather
 * than the intent, which carries only the isCopyOperation flag, so the static must be filled
 * before startActivity. Kind 0 sends just the preview's current item, kind 1 the MediaAdapter2
 * selection and other kinds the MediaGridAdapter2 selection. The adapter kinds then end their
 * selection UI.
 */
package app.gallery.action

import app.album.MediaItem
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.ActivityCopyMove
import com.BelmeNex.activity.Activity_G_Preivew
import android.content.Intent
import kotlin.jvm.internal.Lambda

// Stores the media to copy or move and opens ActivityCopyMove.
class CopyMoveLauncher(
    private val kind: Int,
    private val target: Any,
    private val isCopy: Boolean,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // clear empties the list object the static held before, which also empties it for
                // anything else still holding that list; the static is then pointed at a new list.
                BaseFileActivity.selectedFiles.clear()
                val mediaList = arrayListOf<MediaItem>()
                val preview = target as Activity_G_Preivew
                // The !! throws NullPointerException when the preview has no current media.
                mediaList.add(preview.getCurrentMedia()!!)
                BaseFileActivity.selectedFiles = mediaList
                preview.startActivity(
                    Intent(preview, ActivityCopyMove::class.java).putExtra(
                        "isCopyOperation",
                        isCopy
                    )
                )
            }
            1 -> {
                BaseFileActivity.selectedFiles.clear()
                BaseFileActivity.selectedFiles = (target as MediaAdapter2).getSelectedItems()
                val context = target.activity
                context.startActivity(
                    Intent(context, ActivityCopyMove::class.java).putExtra(
                        "isCopyOperation",
                        isCopy
                    )
                )
                val media = target.mediaList
                // Records the hash of mediaList as it stands when the copy or move screen opens.
                target.mediaListHash = media.hashCode()
                target.finishActionMode()
            }
            else -> {
                BaseFileActivity.selectedFiles.clear()
                BaseFileActivity.selectedFiles = (target as MediaGridAdapter2).getSelectedMedia()
                val context = target.activity
                context.startActivity(
                    Intent(context, ActivityCopyMove::class.java).putExtra(
                        "isCopyOperation",
                        isCopy
                    )
                )
                val media = target.mediaList
                target.selectionCount = media.hashCode()
                target.finishSelection()
            }
        }
        return Unit
    }
}
