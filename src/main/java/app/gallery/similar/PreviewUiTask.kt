package app.gallery.similar

import androidx.recyclerview.widget.RecyclerView
import app.media.util.MediaUtils
import com.BelmeNex.similar.ui.ActivitySimilarPreview

/**
 * UI-thread step of the similar preview screen: 0 shows the current file name as title,
 * 1 attaches the preview adapter, anything else closes the screen with an OK result.
 */
class PreviewUiTask(val preview: ActivitySimilarPreview, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                ActivitySimilarPreview.DEFAULT_MODE
                // Guard skips the title when childPos is past the end of the media list, so an
                // empty list leaves the title unchanged.
                if (preview.childPos < preview.getMediaList().size) {
                    preview.supportActionBar?.title = MediaUtils.getFileName(preview.getMediaList()[preview.childPos].path)
                }
            }
            1 -> {
                ActivitySimilarPreview.DEFAULT_MODE
                (preview.binding.secondary as RecyclerView).adapter = preview.adapter
            }
            2 -> {
                // -1 is Activity.RESULT_OK; kinds 2 and 3 both end the screen the same way.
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
