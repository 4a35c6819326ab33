package binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.BelmeNex.customView.SquareCardView
import com.BelmeNex.customView.SquareImageView

/** Views of an album cell with four thumbnails (layout album_item_grid), filled by AlbumAdapter2. */
class AlbumGridBinding {
    lateinit var root: LinearLayout
    lateinit var cardView: CardView
    lateinit var squareCard: SquareCardView
    lateinit var count: TextView
    lateinit var imageView1: SquareImageView
    lateinit var imageView2: SquareImageView
    lateinit var imageView3: SquareImageView
    lateinit var imageView4: SquareImageView
    lateinit var name: TextView
}
