package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags.SlideShowBinding

/**
 * A tag row with a check box.
 */
class CheckableTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SlideShowBinding
}
