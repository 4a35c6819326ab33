package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags.SlideShowBinding

/**
 * Thumbnail cell of the preview strip; the binding holds the selection indicator and the image.
 */
class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SlideShowBinding
}
