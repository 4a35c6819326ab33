package app.gallery.action

import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner

/** Shows on the cleaner screen the summed size of all four categories (kind 2). */
class TotalSizeUpdater(private val cleaner: ActivityCleaner, private val total: Long, private val kind: Int) : Runnable {
    override fun run() {
        cleaner.binding.totalSizeText.text = MediaUtils.formatFileSize(total)
    }
}
