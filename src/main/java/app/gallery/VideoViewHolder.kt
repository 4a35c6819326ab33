package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.k6_2

/**
 * A video cell of the album media grid (k6_2 holds its views).
 */
class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: k6_2
}
