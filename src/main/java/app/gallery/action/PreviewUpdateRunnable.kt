/*
 * Runs one of three UI updates on the preview activity, chosen by mode. Mode 0 attaches
 * previewAdapter to the list, mode 1 sets the title to the current item's file name, and any other
 * mode shows a duplicate-tag toast. Each one touches views or shows a Toast, so it has to run on
 * the main thread.
 */
package app.gallery.action

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.media.util.MediaUtils
import com.BelmeNex.activity.Activity_G_Preivew

class PreviewUpdateRunnable(val activity: Activity_G_Preivew, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Attaches the similar-media adapter to the list
                (activity.binding.delegate as RecyclerView).adapter =
                    activity.previewAdapter
            }

            1 -> {
                // Shows the current media's file name as the title
                val a = activity
                // If currentPosition is at or past the end of mediaList, the title is left
                // unchanged.
                if (a.currentPosition < a.mediaList.size) {
                    val supportActionBar = a.getSupportActionBar()
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(
                            MediaUtils.getFileName(
                                (a.mediaList.get(a.currentPosition) as MediaItem).path
                            )
                        )
                    }
                }
            }

            else -> {
                // Every mode other than 0 or 1 ends up here.
                Toast.makeText(
                    activity.applicationContext,
                    "Tag already exists!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
