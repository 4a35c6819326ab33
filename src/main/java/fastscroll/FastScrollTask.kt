/*
 * Runnable that sets a RecyclerViewFastScroller handle's visibility from its fastScrollDirection,
 * with type choosing between two rules; it keeps no state beyond its constructor arguments.
 */
package fastscroll

import androidx.core.view.isVisible
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollTask(val fastScroller: RecyclerViewFastScroller, val type: Int): Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Type 0: up shows the handle, down hides it, and any other direction copies the
                // RecyclerView's visibility.
                when (fastScroller.fastScrollDirection) {
                    FastScrollDirection.DIRECTION_UP -> {
                        fastScroller.handleImageView.isVisible = true
                    }
                    FastScrollDirection.DIRECTION_DOWN -> {
                        fastScroller.handleImageView.isVisible = false
                    }
                    else -> {
                        // recyclerView is read before the handle is touched
                        val recyclerView = fastScroller.recyclerView
                        fastScroller.handleImageView.isVisible = recyclerView.isVisible
                    }
                }
            }
            else -> {
                // Any type other than 0: visible for up or down, hidden otherwise, so the
                // RecyclerView is never consulted.
                fastScroller.handleImageView.isVisible =
                    fastScroller.fastScrollDirection == FastScrollDirection.DIRECTION_UP || fastScroller.fastScrollDirection == FastScrollDirection.DIRECTION_DOWN
            }
        }

    }

}
