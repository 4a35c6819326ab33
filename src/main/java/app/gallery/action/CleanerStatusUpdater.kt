/*
 * Writes the cleaner counters into the similar views for kinds 0 and 1 and into the individual
 * views for any other kind. It must run on the main thread, which is why CleanerScanListener posts
 * it with runOnUiThread.
 */
package app.gallery.action

import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner

// Shows the current counters of the cleaner screen.
class CleanerStatusUpdater(private val cleaner: ActivityCleaner,
    // 0/1 = scanCount/cacheBytes; 2 and others = scanState/mediaBytes
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The fields are read when run executes, not when it is posted, so counts added
                // after posting show up too; a scanCount of 4 gives "4 sets of photo can be
                // cleaned".
                cleaner.binding.similarCountText.text = "${cleaner.scanCount} sets of photo can be cleaned"
                cleaner.binding.similarSizeText.text = MediaUtils.formatFileSize(cleaner.cacheBytes)
            }

            1 -> {
                cleaner.binding.similarCountText.text = "${cleaner.scanCount} sets of photo can be cleaned"
                cleaner.binding.similarSizeText.text = MediaUtils.formatFileSize(cleaner.cacheBytes)
            }

            2 -> {
                cleaner.binding.individualCountText.text = "${cleaner.scanState} sets of photo can be cleaned"
                cleaner.binding.individualSizeText.text = MediaUtils.formatFileSize(cleaner.mediaBytes)
            }

            else -> {
                cleaner.binding.individualCountText.text = "${cleaner.scanState} sets of photo can be cleaned"
                cleaner.binding.individualSizeText.text = MediaUtils.formatFileSize(cleaner.mediaBytes)
            }
        }
    }
}
