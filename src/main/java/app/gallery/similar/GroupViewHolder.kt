package app.gallery.similar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.media.GroupHolder

/**
 * A group of similar media in the similar list.
 */
class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: GroupHolder
}
