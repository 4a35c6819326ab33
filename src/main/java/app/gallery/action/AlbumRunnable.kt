package app.gallery.action

import android.widget.LinearLayout
import ads.AdManager
import app.render.ComponentFactory
import com.BelmeNex.activity.Activity_G_Album

/**
 * Kind 0 queues a native ad into the album ad container using factory variant 24. Every other kind
 * shows the stored albumList again.
 */
class AlbumRunnable(private val album: Activity_G_Album, private val kind: Int) : Runnable {
    override fun run() {
        val activity = album
        when (kind) {
            0 -> {
                val binding = activity.binding
                AdManager.queueNativeAd(binding.adContainer as LinearLayout, ComponentFactory(activity, 24))
            }

            else -> {
                activity.showAlbums(activity.albumList)
            }
        }
    }
}
