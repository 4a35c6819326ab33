package app.album

import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.BelmeNex.customView.SquareImageView

/** Views of a picker cell (layout item_picker_media), found by PickerListAdapter. */
class MediaImageBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val secondary: SquareImageView,
    @JvmField val tertiary: CheckBox,
    @JvmField val quaternary: TextView,
    @JvmField val kind: Int
)
