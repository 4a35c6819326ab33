package loaders

import androidx.recyclerview.widget.RecyclerView
import app.album.Album
import app.gallery.AlbumAdapter
import com.BelmeNex.activity.ActivityCopyMove
import functions.ListCallback

/**
 * Receives the albums for the copy/move destination list (the stored ones first, then the
 * freshly scanned ones) and shows them; an unchanged list is not rebound. kind tags the call
 * site.
 */
class GalleryLoadCallback(private val activity: ActivityCopyMove, private val kind: Int) : ListCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(albums: Any?, stored: Any?): Any? {
        val list = albums as ArrayList<Album>
        activity.runOnUiThread {
            if (activity.isDestroyed) return@runOnUiThread
            val recycler = activity.binding.f as RecyclerView
            val adapter = recycler.adapter as AlbumAdapter?
            if (adapter == null) {
                val newAdapter = AlbumAdapter()
                newAdapter.activity = activity
                newAdapter.albums = list
                newAdapter.listener = activity.folderListener
                newAdapter.listHash = list.hashCode()
                recycler.adapter = newAdapter
            } else if (list.hashCode() != adapter.listHash) {
                adapter.listHash = list.hashCode()
                adapter.albums = list
                adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
