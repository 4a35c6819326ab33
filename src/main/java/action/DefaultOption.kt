package action

import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.Activity_G_Album

/**
 * Runs when a display setting of the album screen changed (kind 3: sort order, 4: media filter):
 * the list is dropped and loaded again with the new setting.
 */
class DefaultOption(private val activity: Activity_G_Album, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (activity.binding.recyclerview as RecyclerView).adapter = null
        // A finished load leaves the flag set until onPause, so it is cleared for this one.
        activity.isRequesting = false
        activity.loadAlbums()
    }
}
