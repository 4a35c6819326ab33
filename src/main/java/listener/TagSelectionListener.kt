package listener

import app.tags.TagModel

/** Told which tag row was tapped. */
interface TagSelectionListener {
    fun onTagSelected(tag: TagModel)
}
