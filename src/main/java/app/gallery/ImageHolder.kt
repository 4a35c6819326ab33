package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.k6_2

/**
 * A media cell with a duration or size line (k6_2 holds its views).
 */
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: k6_2
}
