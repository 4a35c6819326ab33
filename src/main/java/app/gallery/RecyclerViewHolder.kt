package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.k6_2

/**
 * An album row of the folder list (k6_2 holds its views).
 */
class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: k6_2
}
