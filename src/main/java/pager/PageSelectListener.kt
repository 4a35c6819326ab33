package pager

/**
 * Moves a preview pager to the page of a tapped thumbnail.
 */
interface PageSelectListener {
    fun onItemClick(position: Int)
}
