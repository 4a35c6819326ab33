package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dialogs.DialogViews

/**
 * Album cell with a large and two small previews.
 */
class AlbumPairHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: DialogViews
}
