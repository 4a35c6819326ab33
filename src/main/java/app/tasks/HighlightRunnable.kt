package app.tasks

import app.gallery.tasks.MediaPreviewAdapter
import app.gallery.tasks.VideoPlayerFragment

/** Delayed work of the preview screens; kind picks it and owner is cast for that kind. */
class HighlightRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Some time after the thumbnail strip is built, its cells are bound again.
            8 -> (owner as MediaPreviewAdapter).notifyDataSetChanged()
            // The tap indicator shown by showTapIndicator fades out again.
            else -> (owner as VideoPlayerFragment).tapIndicator?.animate()?.alpha(0f)
        }
    }
}
