package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags.SlideShowBinding

/**
 * A plain thumbnail cell of the tag media grid.
 */
class ThumbHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SlideShowBinding
}
