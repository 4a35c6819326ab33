package app.gallery.similar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.groups.GroupBinding

/**
 * A selectable media cell of the similar-media strip.
 */
class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: GroupBinding
}
