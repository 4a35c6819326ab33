package app.gallery.media

/**
 * Listener of a preview thumbnail strip: onItemClick when a thumbnail is tapped, and
 * onSelectionChanged after an item's checked state changed.
 */
interface SelectionListener {
    fun onItemClick(position: Int)

    fun onSelectionChanged()
}
