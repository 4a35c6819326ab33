package listener

import app.tags.TagModel

/**
 * Told which tag was picked in a tag strip.
 */
interface TagSelectionListener {
    fun onTagSelected(tag: TagModel)
}
