package app.similar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.media.GroupHolder

/**
 * A group of exact duplicates in the duplicates list.
 */
class ExactGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: GroupHolder
}
