package app.gallery.action

import android.app.Activity
import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.gallery.AlbumAdapter2
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import player.PlaybackUpdate
import player.PlayerImpl

/**
 * Screen updates posted to the UI thread once background work is done; kind picks the update,
 * and owner and value are cast for that kind.
 */
class ScreenUpdateRunnable(private val kind: Int, private val owner: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The album list built off the main thread is shown.
            17 -> ((owner as Activity_G_Album).binding.recyclerview as RecyclerView).adapter = value as AlbumAdapter2
            // The first media grid of an album is shown.
            18 -> ((owner as Activity_G_AlbumMedia).binding.recyclerView as RecyclerView).adapter = value as MediaGridAdapter2
            // A reloaded list goes to the grid already shown; an unchanged list is not redrawn.
            19 -> {
                val adapter = ((owner as Activity_G_AlbumMedia).binding.recyclerView as RecyclerView).adapter as MediaGridAdapter2
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<MediaItem>
                if (list.hashCode() != adapter.mediaList.hashCode()) {
                    adapter.mediaList.clear()
                    adapter.mediaList.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
            // Tags were saved for the shown media: the dialog closes and the menu shows the new state.
            20 -> {
                (value as Dialog).dismiss()
                (owner as Activity).invalidateOptionsMenu()
            }
            // Tags were saved for the selected media of a grid: the dialog closes and the cells
            // show their tagged state.
            23 -> {
                (value as Dialog?)?.dismiss()
                (owner as MediaGridAdapter2).notifyDataSetChanged()
            }
            // A seek dropped during an ad still acknowledges its operation to the player.
            27 -> (owner as PlayerImpl).handlePlaybackUpdate(value as PlaybackUpdate)
            // 22: the same for the album screen's selection; its list is reloaded on return.
            else -> (value as Dialog?)?.dismiss()
        }
    }
}
