package app.gallery.media

/**
 * Listener of a preview thumbnail strip: selectPage is called when a thumbnail is tapped, and
 * updateSelectionState after an item's checked state changed.
 */
interface SelectionListener {
    fun selectPage(position: Int)

    fun updateSelectionState()
}
