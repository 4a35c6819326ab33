package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.k6_2

/**
 * Album shown as a list row.
 */
class AlbumListHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: k6_2
}
