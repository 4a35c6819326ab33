package pager

/**
 * Moves a preview pager to the page at position.
 */
interface PageSelectListener {
    fun selectPage(position: Int)
}
