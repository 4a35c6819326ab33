/*
 * Click handler that forwards every click to owner.openAlbum with the album's path, whatever value
 * kind holds.
 */
package app.gallery

import android.view.View
import app.album.Album

class AlbumClickListener(
    val owner: AlbumAdapter2,
    val album: Album,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            else -> owner.openAlbum(album.path)
        }
    }
}
