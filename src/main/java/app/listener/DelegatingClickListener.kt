package app.listener

import android.view.View
import app.gallery.action.VideoPreviewFragment
import app.gallery.tasks.VideoPlayerFragment

/** Click listener of a video screen's play button: starts or pauses playback (kind 1 and 11). */
class DelegatingClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (owner as VideoPlayerFragment).togglePlayback()
            else -> (owner as VideoPreviewFragment).togglePlayback()
        }
    }
}
