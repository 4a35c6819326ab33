/*
 * Runs one step on an Activity_G_AlbumMedia, with the step picked by kind. Kind 0 queues a native
 * ad into the ad container using ComponentFactory variant 25. Kinds 1 to 4 all redraw from the
 * shared MediaSelectionActivity.filesToDisplay, which MediaListUpdater fills before it posts kind
 * 1 or kind 4 to the UI thread. Any other kind calls loadMedia.
 */
package app.gallery.action

import android.widget.LinearLayout
import ads.AdManager
import app.render.ComponentFactory
import com.BelmeNex.activity.Activity_G_AlbumMedia

class AlbumMediaRunnable(private val media: Activity_G_AlbumMedia, private val kind: Int) : Runnable {
    override fun run() {
        val activity = media
        when (kind) {
            0 -> {
                activity.binding.adContainer.let { container ->
                    AdManager.queueNativeAd(container as LinearLayout, ComponentFactory(activity, 25))
                }
            }

            1 -> {
                Activity_G_AlbumMedia.showMedia(activity, MediaSelectionActivity.filesToDisplay)
            }

            2 -> {
                Activity_G_AlbumMedia.showMedia(activity, MediaSelectionActivity.filesToDisplay)
            }

            3 -> {
                Activity_G_AlbumMedia.showMedia(activity, MediaSelectionActivity.filesToDisplay)
            }

            4 -> {
                Activity_G_AlbumMedia.showMedia(activity, MediaSelectionActivity.filesToDisplay)
            }
            else -> {
                activity.loadMedia()
            }
        }
    }
}
