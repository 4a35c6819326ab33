package app.gallery.action

import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner
import kotlin.jvm.internal.Ref

// Shows the given set count and total size on the cleaner screen.
class CleanerCountsUpdater(
    private val cleaner: ActivityCleaner,
	// kind 0 = similar sets texts; other kinds = individual group texts
    private val similarCount: Ref.IntRef,
    private val totalSize: Ref.LongRef,
    private val kind: Int
) : Runnable {
    /**
     * The values come through Ref holders, so the caller can change them until this runs. Kind 0
     * writes the similar-set texts; any other kind writes the individual texts.
     */
    override fun run() {
        when (kind) {
            0 -> {
				cleaner.binding.similarCountText.text = "${similarCount.element} sets of photo can be cleaned"
				cleaner.binding.similarSizeText.text = MediaUtils.formatFileSize(totalSize.element)
			}
            else -> {
				cleaner.binding.individualCountText.text = "${similarCount.element} sets of photo can be cleaned"
				cleaner.binding.individualSizeText.text = MediaUtils.formatFileSize(totalSize.element)
			}
        }
    }
}
