package app.media.util

import android.app.Activity
import app.gallery.MediaGridAdapter
import app.gallery.action.VideoPreviewFragment
import app.media.util.MediaUtils
import com.BelmeNex.activity.Activity_G_Splash

/**
 * Delayed and posted work of several screens; kind picks it and owner is cast for that kind.
 */
class PostedTask(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The remote config fetch took too long: the album opens without waiting any more.
            13 -> (owner as Activity_G_Splash).launchAlbumActivity()
            // The seek icon shown by showIconFade fades out again.
            14 -> (owner as VideoPreviewFragment).lastIcon?.animate()?.alpha(0f)
            // Some time after the grid is built, its cells are bound again.
            16 -> (owner as MediaGridAdapter).notifyDataSetChanged()
            // Posted to the main thread by hideSoftInputOnMainThread.
            else -> MediaUtils.hideSoftInput(owner as Activity)
        }
    }
}
