package app.gallery.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.gallery.action.CleanerScanTask
import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner

/**
 * The cleaner screen's receiver for the RGB fetch service's "Progress_Listener" broadcasts
 * (kind 4). While the service works its message shows with the progress view; on "102" (done)
 * the progress view is hidden and the two similar scans start.
 */
class CleanerProgressReceiver(private val cleaner: ActivityCleaner, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val progress = intent.getStringArrayExtra("progress")!!
        if (progress[0] == "102") {
            cleaner.binding.progressLayout.progressContainer.visibility = View.GONE
            MediaUtils.runAsync(CleanerScanTask(cleaner, 0))
            MediaUtils.runAsync(CleanerScanTask(cleaner, 1))
        } else {
            cleaner.binding.progressLayout.progressContainer.visibility = View.VISIBLE
            cleaner.binding.statusText.text = progress[1]
        }
    }
}
