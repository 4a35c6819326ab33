package listeners

import app.selection.SelectionMode
import com.BelmeNex.activity.Activity_G_AlbumMedia

/**
 * Listener of the album media grid: a finished selection action reloads the album. The grid
 * opens or toggles a tapped item itself (MediaClickListener2). kind tags the call site.
 */
class SelectionCallback(private val activity: Activity_G_AlbumMedia, private val kind: Int) : SelectionMode {

    override fun finish() {
        activity.loadMedia()
    }
}
