package scroll

/**
 * Told by MediaFastScroller what its handle does: dragged, the list scrolled to an item position
 * by the drag, and the handle's bubble hidden (true once it fades after a drag, false when the
 * list is too short to scroll). A screen without a date overlay leaves them as they are.
 */
interface ScrollerCallback {
    fun onHandleDragged() {}

    fun onScrolledToPosition(position: Int) {}

    fun onScrollEnabledChanged(enabled: Boolean) {}
}
