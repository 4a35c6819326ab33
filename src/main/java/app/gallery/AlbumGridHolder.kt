/*
 * Holds one album cell's view; binding is lateinit, so reading it before assignment throws.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.AlbumGridBinding

/**
 * Album cell with four previews.
 */
class AlbumGridHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: AlbumGridBinding
}
