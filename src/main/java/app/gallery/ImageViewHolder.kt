package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags.SlideShowBinding

/**
 * An image cell of the album media grid.
 */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SlideShowBinding
}
