package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.k6_2

/**
 * Album cell of the staggered grid.
 */
class MediaItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: k6_2
}
