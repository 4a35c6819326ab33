/*
 * Kind 0 removes the current item through MediaUtils.deleteMedia and hides it, while other kinds
 * choose how to ask for deletion. On API 30 and up, both branches end in a MediaStore delete
 * request whose result returns to the activity with request code 101, either directly or through a
 * DeleteRequestLauncher handed to e_2.p. Below API 30, a kind-0 DeleteMediaAction is handed to
 * e_2.p instead.
 */
package app.gallery.action

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import app.media.util.MediaUtils
import com.BelmeNex.activity.Activity_G_Preivew
import java.io.File
import kotlin.jvm.internal.Lambda
import storage.DocumentFileHelper

// kind 0 deletes the current media and hides it; other kinds start the delete flow for it.
class DeleteMediaAction(
    private val activity: Activity_G_Preivew,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val currentMedia = activity.getCurrentMedia()
                if (currentMedia != null) {
                    MediaUtils.deleteMedia(activity, currentMedia)
                }
                // Runs even when there is no current media.
                activity.hideCurrentMedia()
            }
            else -> {
                val mediaItem = activity.getCurrentMedia()
                // File.isDirectory is false for a path that does not exist, so a missing file
                // still enters the delete flow, while null or directory items do nothing.
                if (mediaItem != null && !File(mediaItem.path).isDirectory) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (DocumentFileHelper.isDeleteConfirmationEnabled(activity)) {
                            com.bumptech.glide.e_2.p(activity, DeleteRequestLauncher(activity, mediaItem, 0))
                        } else {
                            val uris = arrayListOf<Uri>(MediaUtils.getMediaUri(mediaItem))
                            val intentSender = MediaStore.createDeleteRequest(
                                activity.contentResolver, uris
                            ).intentSender
                            ActivityCompat.startIntentSenderForResult(
                                activity,
                                intentSender,
                                101, null, 0, 0, 0, null
                            )
                        }
                    } else {
                        com.bumptech.glide.e_2.p(
                            activity,
                            DeleteMediaAction(activity, 0)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
