package fastscroll

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

/**
 * The scroller's directions under the names FastScrollTask compares with: up is the vertical
 * scroller, down the horizontal one.
 */
object FastScrollDirection {
    @JvmField
    val DIRECTION_UP = RecyclerViewFastScroller.FastScrollDirection.VERTICAL

    @JvmField
    val DIRECTION_DOWN = RecyclerViewFastScroller.FastScrollDirection.HORIZONTAL
}
