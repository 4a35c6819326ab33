package app.gallery.media

/**
 * Listener of a list of groups: a group's check state changed, the selection changed, or an item
 * was tapped to be previewed.
 */
interface SelectionListener2 {
    fun onSelectionChanged(parentPos: Int)

    fun refreshSelection()

    fun openPreview(parentPosition: Int, childPosition: Int, mediaPath: String)
}
