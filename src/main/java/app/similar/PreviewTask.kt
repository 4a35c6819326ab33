/*
 * Runs one UI-thread step for ActivityExactSimilarPreview, chosen by flag: it sets the action-bar
 * title, attaches the adapter, or returns a result and finishes.
 */
package app.similar

import androidx.recyclerview.widget.RecyclerView
import app.media.util.MediaUtils
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview

class PreviewTask(private val preview: ActivityExactSimilarPreview, private val flag: Int) : Runnable {
    override fun run() {
        when (flag) {
            0 -> {
                // The bounds check skips the title when childPos points past mediaList, for
                // example childPos 3 with two items.
                if (preview.childPos < preview.mediaList.size && preview.supportActionBar != null) {
                    preview.supportActionBar!!.title = MediaUtils.getFileName(preview.mediaList[preview.childPos].path)
                }
            }
            1 -> {
                (preview.binding.secondary as RecyclerView).adapter = preview.adapter
            }
            2 -> {
                // -1 is Activity.RESULT_OK, and flags 2 and 3 behave alike.
                preview.setResult(-1)
                preview.finish()
            }
            else -> {
                preview.setResult(-1)
                preview.finish()
            }
        }
    }
}
