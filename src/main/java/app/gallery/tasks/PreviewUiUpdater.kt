/*
 * Applies one of two UI updates to the preview screen, chosen by mode.
 */
package app.gallery.tasks

import androidx.recyclerview.widget.RecyclerView
import app.media.util.MediaUtils as FileUtils
import com.BelmeNex.ss.ActivitySsPreview

class PreviewUiUpdater(
    private val preview: ActivitySsPreview,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val idx = preview.currentPosition
                val list = preview.mediaList
                // The title is set only when the position is inside the list and an action bar
                // exists; otherwise nothing changes.
                if (idx < list.size) {
                    val ab = preview.supportActionBar
                    if (ab != null) {
                        ab.title = FileUtils.getFileName(list[preview.currentPosition].path)
                    }
                }
            }
            else -> {
                val activity = preview
                // The adapter is read when the runnable runs, so whatever adapter the activity
                // holds at that moment is shown.
                val adapterInstance = activity.adapter
                (activity.binding.secondary as RecyclerView).adapter = adapterInstance
            }
        }
    }
}
