/*
 * Takes the list a loader hands back and, on the UI thread, stores it in the screen's static
 * field, builds a MediaAdapter for it and passes the adapter and then the summed byte size to
 * DispatchRunnable before refreshing the menu. Any kind other than 0 or 1 treats the owner as the
 * album screen.
 */
package app.gallery.tasks

import ad.dispatch.DispatchRunnable
import app.album.Album
import app.album.MediaItem
import app.gallery.MediaAdapter
import functions.ListCallback
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos
import kotlin.jvm.internal.Ref

/**
 * Receives a loaded list (the stored one first, then the freshly queried one) and shows it: kind
 * 0 the large videos screen, 1 the screenshots/photos screen, 4 the album list.
 */
class MediaResultHandler(private val activity: Any, private val kind: Int) : ListCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?, stored: Any?): Any? {
        when (kind) {
            0 -> {
                val videos = activity as ActivityLargeVideos
                // Because of erasure this cast accepts any ArrayList; a wrong element type fails
                // only when an item is read.
                val items = list as ArrayList<MediaItem>
                // If invoke already runs on the main thread, runOnUiThread executes the block at
                // once instead of posting it.
                videos.runOnUiThread {
                    ActivityLargeVideos.videos = items
                    // run() is called directly rather than posted, since the block is already on
                    // the UI thread.
                    DispatchRunnable(15, videos, MediaAdapter(videos, videos.mediaObserver, items)).run()
                    DispatchRunnable(16, videos, totalSize(items)).run()
                    videos.invalidateOptionsMenu()
                }
            }
            1 -> {
                val photos = activity as ActivitySsPhotos
                val items = list as ArrayList<MediaItem>
                photos.runOnUiThread {
                    ActivitySsPhotos.mediaItems = items
                    DispatchRunnable(17, photos, MediaAdapter(photos, photos.pendingCallback, items)).run()
                    DispatchRunnable(18, photos, totalSize(items)).run()
                    photos.invalidateOptionsMenu()
                }
            }
            else -> {
                val albums = activity as Activity_G_Album
                // albumList is set first, so showAlbums receives the same list the field holds.
                albums.runOnUiThread { albums.albumList = list as ArrayList<Album>; albums.showAlbums(albums.albumList) }
            }
        }
        return Unit
    }

    /**
     * Adds each item's size into a LongRef; an empty list gives 0, and items of 1, 2 and 3 bytes
     * give 6.
     */
    private fun totalSize(items: ArrayList<MediaItem>): Ref.LongRef {
        val total = Ref.LongRef()
        for (item in items) {
            total.element += item.size
        }
        return total
    }
}
