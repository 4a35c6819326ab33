/*
 * Performs one action on a single media item for the preview screen, with the kind fixed at
 * construction. Kind 0 builds a MediaStore delete request for the item's URI, which needs API 30
 * or later, and starts its confirmation with request code 101 so the outcome arrives in the
 * activity's result callback. The favourite kinds write the flag to the database first, then
 * mirror it on the in-memory item.
 */
package app.gallery.action

import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.album.MediaItem
import app.media.util.MediaUtils
import com.BelmeNex.activity.Activity_G_Preivew
import database.DatabaseProvider
import kotlin.jvm.internal.Lambda

// kind 0 asks the system to delete the item; 1 and 3 mark it as favourite, other kinds unmark it.
class DeleteRequestLauncher(
    private val activity: Activity_G_Preivew,
    private val item: MediaItem,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val uris = arrayListOf<Uri>(MediaUtils.getMediaUri(item))
                val intentSender = MediaStore.createDeleteRequest(
                    activity.contentResolver, uris
                ).intentSender
                // Request code 101 matches the one DeleteMediaAction uses for its direct request,
                // so both outcomes reach the activity under the same code.
                ActivityCompat.startIntentSenderForResult(
                    activity,
                    intentSender,
                    101, null, 0, 0, 0, null
                )
            }
            1 -> {
                val context: AppCompatActivity = activity
                DatabaseProvider.getMediaDao(context).updateFavoriteById(item.id, 1)
                item.isFavorite = true
                // Rebuilds the options menu so any menu item that depends on isFavorite reflects
                // the new value.
                context.invalidateOptionsMenu()
            }
            2 -> {
                val context: AppCompatActivity = activity
                DatabaseProvider.getMediaDao(context).updateFavoriteById(item.id, 0)
                item.isFavorite = false
                context.invalidateOptionsMenu()
            }
            3 -> {
                val context: AppCompatActivity = activity
                DatabaseProvider.getMediaDao(context).updateFavoriteById(item.id, 1)
                item.isFavorite = true
                context.invalidateOptionsMenu()
            }
            else -> {
                val context: AppCompatActivity = activity
                DatabaseProvider.getMediaDao(context).updateFavoriteById(item.id, 0)
                item.isFavorite = false
                context.invalidateOptionsMenu()
            }
        }
        return Unit
    }
}
