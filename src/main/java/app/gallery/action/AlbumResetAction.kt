package app.gallery.action

import com.BelmeNex.R
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.Activity_G_Album

/**
 * Kinds 0, 3 and every unlisted value do the same reset: detach the adapter, then reload the
 * albums.
 */
class AlbumResetAction(private val album: Activity_G_Album, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = album
        when (kind) {
            0 -> {
                (activity.binding.recyclerview as RecyclerView).adapter = null
                activity.isRequesting = false
                activity.loadAlbums()
            }

            1 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: URI built from packageName opens this app's own details page.
                // resultLauncher lets the activity react when the user comes back.
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.resultLauncher.launch(intent)
            }

            2 -> {
                Toast.makeText(
                    activity,
                    R.string.permission_required,
                    Toast.LENGTH_SHORT
                ).show()
                // Kind 2 shows its toast and then closes the album screen.
                activity.finish()
            }
            3 -> {
                (activity.binding.recyclerview as RecyclerView).adapter = null
                activity.isRequesting = false
                activity.loadAlbums()
            }
            else -> {
                (activity.binding.recyclerview as RecyclerView).adapter = null
                activity.isRequesting = false
                activity.loadAlbums()
            }
        }
    }
}
