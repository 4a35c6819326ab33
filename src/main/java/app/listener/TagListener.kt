package app.listener

import app.tags.TagModel

/** Told which tag the user picked in a tag list. */
interface TagListener {
    fun onTag(tag: TagModel)
}
