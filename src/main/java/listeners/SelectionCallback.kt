package listeners

import ads.AdManager
import android.content.Intent
import app.album.MediaItem
import app.selection.SelectionMode
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Preivew

/**
 * Listener of the album media grid: a tapped item opens the preview on it, and a finished
 * selection action reloads the album. kind tags the call site.
 */
class SelectionCallback(private val activity: Activity_G_AlbumMedia, private val kind: Int) : SelectionMode {

    override fun finish() {
        activity.loadMedia()
    }

    override fun mediaOnClick(position: Int, media: MediaItem) {
        AdManager.displayCount++
        activity.startActivity(Intent(activity, Activity_G_Preivew::class.java).putExtra("path", media.path))
        AdManager.showInterstitial(activity, 1)
    }
}
