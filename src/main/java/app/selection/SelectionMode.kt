package app.selection

import app.album.MediaItem

/**
 * Listener of a media grid in selection mode: finish is called once a selection action is done
 * and the screen should reload; mediaOnClick when an item is opened. A screen whose grid opens
 * items itself leaves mediaOnClick as it is.
 */
interface SelectionMode {
    fun finish()

    fun mediaOnClick(position: Int, media: MediaItem) {}
}
