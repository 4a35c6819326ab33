package action

import com.BelmeNex.activity.Activity_G_Album

/**
 * Runs after a display option of the album list was saved (kind 3 the sort order, kind 4 the
 * media filter): the albums are read again so the new option shows. A load still marked as
 * running would make loadAlbums return at once, so the mark is cleared first.
 */
class DefaultOption(private val activity: Activity_G_Album, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.isRequesting = false
        activity.loadAlbums()
        return Unit
    }
}
