/*
 * Click handler for media rows whose behaviour is fixed by the constructor that built it. The
 * (adapter, position, media) form sets kind 1 and opens a preview; the (media, adapter, position)
 * form sets kind 0 and toggles selection. Both paths increment AdManager.displayCount before
 * acting. A toggle adds or removes the media id in BaseFileActivity.visitedPaths, notifies the
 * adapter with a payload so that only the checkbox rebinds, and then calls updateAllSelected.
 */
package app.gallery

import android.view.View
import app.album.MediaItem
import app.gallery.action.BaseFileActivity
import ads.AdManager
import app.util.CollectionUtils

class MediaClickListener : View.OnClickListener {

    // 0 toggles the selection, 1 opens the preview
    var kind = 0
    var adapter: MediaAdapter? = null
    var position = 0
    var media: MediaItem? = null

    constructor(adapter: MediaAdapter?, position: Int, media: MediaItem?) {
        this.kind = 1
        this.adapter = adapter
        this.position = position
        this.media = media
    }

    constructor(media: MediaItem?, adapter: MediaAdapter?, position: Int) {
        this.kind = 0
        this.media = media
        this.adapter = adapter
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val o = media
                val adapter = adapter
                AdManager.displayCount = AdManager.displayCount + 1
                BaseFileActivity.visitedPaths.apply {
                    // media and its id are force-unwrapped, so both must be non-null when the
                    // click arrives.
                    if (CollectionUtils.contains(this, o!!.id)) {
                        remove(o.id)
                    } else {
                        add(o.id!!)
                    }
                }
                // The payload true routes to the adapter's payload bind, which refreshes only the
                // checkbox and leaves the thumbnail alone.
                adapter!!.notifyItemChanged(position, true)
                val myUtils = adapter.mediaClickListener
                myUtils?.updateAllSelected()
            }

            else -> {
                val adapter = adapter
                val o = media
                AdManager.displayCount = AdManager.displayCount + 1
                val myUtils = adapter!!.mediaClickListener
                // Passes the position captured at bind time together with the media, so the
                // preview opens on the item this row was bound to.
                myUtils?.openPreview(position, o!!)
            }
        }
    }


}
