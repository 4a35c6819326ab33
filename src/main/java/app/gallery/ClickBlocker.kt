package app.gallery

import android.view.View

/** A click listener that takes the click and does nothing, so it does not reach the views behind. */
class ClickBlocker(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
