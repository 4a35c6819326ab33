package layouts

import android.view.View
import android.widget.LinearLayout

/** The scan progress row included in the cleaner screen (layout cleaner_progress). */
class IncludeLayoutBinding(@JvmField val progressContainer: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): IncludeLayoutBinding = IncludeLayoutBinding(view as LinearLayout)
    }
}
