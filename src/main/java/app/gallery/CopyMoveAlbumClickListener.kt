package app.gallery

import android.view.View
import app.album.Album
import app.gallery.AlbumAdapter
import com.BelmeNex.activity.ActivityCopyMove

/**
 * Click on an album row of the copy/move destination list: the selected files go to that
 * album's folder. kind tags the call site.
 */
class CopyMoveAlbumClickListener(private val kind: Int, private val adapter: AlbumAdapter, private val album: Album) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> ActivityCopyMove.copyMoveTo(adapter.activity as ActivityCopyMove, album.path)
        }
    }
}
