package app.listener

import app.gallery.action.VideoPreviewFragment
import app.gallery.tasks.VideoPlayerFragment
import player.Player

/**
 * Player events of a video page: the page's playing flag follows the player (the progress
 * runnable reads it), the end of the video shows the play button again, and the video's size
 * fits the texture. kind 1 is the screenshot preview's video page, any other kind the gallery
 * preview's.
 */
class PlayerEventListener(private val fragment: Any, private val kind: Int) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (kind == 1) {
            (fragment as VideoPlayerFragment).playing = isPlaying
        } else {
            (fragment as VideoPreviewFragment).playing = isPlaying
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state != Player.STATE_ENDED) return
        if (kind == 1) {
            (fragment as VideoPlayerFragment).pausePlayback()
        } else {
            (fragment as VideoPreviewFragment).pausePlayer()
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        if (kind == 1) {
            val page = fragment as VideoPlayerFragment
            page.videoSize.set(width, height)
            page.resizeVideo()
        } else {
            val page = fragment as VideoPreviewFragment
            page.videoSize.set(width, height)
            page.updateVideoSize()
        }
    }
}
