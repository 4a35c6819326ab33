package app.gallery.action

import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner

/** Shows on the cleaner screen how many screenshots were found (kind 2) and their total size. */
class ScreenshotsCountUpdater(private val cleaner: ActivityCleaner, private val count: Int, private val kind: Int) : Runnable {
    override fun run() {
        cleaner.binding.screenshotsCountText.text = "$count screenshots can be cleaned"
        cleaner.binding.screenshotsSizeText.text = MediaUtils.formatFileSize(cleaner.thumbBytes)
    }
}
