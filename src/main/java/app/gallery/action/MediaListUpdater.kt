/*
 * Receives a new media list and a change flag. It clears media.loaded when the flag is true and
 * stores a clone of the list in the shared MediaSelectionActivity.filesToDisplay. It then posts an
 * AlbumMediaRunnable to the UI thread: kind 0 posts runnable kind 1 and every other kind posts
 * kind 4, and both redraw with showMedia from the stored list.
 */
package app.gallery.action

import com.BelmeNex.activity.Activity_G_AlbumMedia
import app.album.MediaItem as Media

class MediaListUpdater : (Any?, Any?) -> Unit {

    private val kind:Int
    private val media:Activity_G_AlbumMedia

    constructor(media:Activity_G_AlbumMedia, kind:Int)
    {
        this.kind = kind
        this.media = media
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val newMedia = p1 as ArrayList<Media>
                val hasChanges = p2 as Boolean
                if (hasChanges) {
                    media.loaded = false
                }
                // clone() makes a shallow copy, so later changes to the caller's list leave
                // filesToDisplay alone, although the Media objects themselves are shared.
                MediaSelectionActivity.filesToDisplay = newMedia.clone() as ArrayList<Media>
                media.runOnUiThread(AlbumMediaRunnable(media, 1))
            }

            else -> {
                val newMedia = p1 as ArrayList<Media>
                val hasChanges = p2 as Boolean
                if (hasChanges) {
                    media.loaded = false
                }
                MediaSelectionActivity.filesToDisplay = newMedia.clone() as ArrayList<Media>
                media.runOnUiThread(AlbumMediaRunnable(media, 4))
            }

        }
    }
}
