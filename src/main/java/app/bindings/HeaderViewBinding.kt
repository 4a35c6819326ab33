package app.bindings

import android.view.View
import android.widget.LinearLayout

/** The ads header included in ads_fragment (layout ads_header). */
class HeaderViewBinding(@JvmField val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): HeaderViewBinding = HeaderViewBinding(view as LinearLayout)
    }
}
