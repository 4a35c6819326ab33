package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.media.GroupHolder

/**
 * Album cell with a single preview.
 */
class AlbumSingleHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: GroupHolder
}
