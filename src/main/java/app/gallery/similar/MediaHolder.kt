package app.gallery.similar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaImageBinding

/**
 * A checkable media cell of the picker list.
 */
class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MediaImageBinding
}
