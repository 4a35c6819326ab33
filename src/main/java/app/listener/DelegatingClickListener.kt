package app.listener

import android.view.View
import app.gallery.action.VideoPreviewFragment
import app.gallery.tasks.VideoPlayerFragment

/**
 * Play button of a video page: starts or pauses playback. kind 1 is the screenshot preview's
 * video page, any other kind the gallery preview's.
 */
class DelegatingClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            (fragment as VideoPlayerFragment).togglePlayback()
        } else {
            (fragment as VideoPreviewFragment).togglePlayback()
        }
    }
}
