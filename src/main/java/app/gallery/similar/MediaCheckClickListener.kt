/*
 * Reacts to a tap on one media cell. Kind 0 flips that media's check state, refreshes only its row
 * and reports the adapter's selectedPosition to the adapter's listener. Any other kind asks that
 * same listener to open a preview of the media's path.
 */
package app.gallery.similar

import ads.AdManager
import android.view.View
import app.gallery.PickerListAdapter
import app.gallery.media.SelectionListener2
import app.gallery.media.SimilarMedia

/** Kind 0 toggles the media's check state, any other kind opens the media. */
class MediaCheckClickListener : View.OnClickListener {
    val kind: Int
    val adapter: PickerListAdapter
    val position: Int
    val media: SimilarMedia

    /**
     * The two constructors differ only in parameter order; this order, with the adapter first,
     * gives kind 1, the preview action.
     */
    constructor(adapter: PickerListAdapter, position: Int, media: SimilarMedia) {
        this.kind = 1
        this.adapter = adapter
        this.position = position
        this.media = media
    }

    constructor(media: SimilarMedia, adapter: PickerListAdapter, position: Int) {
        this.kind = 0
        this.media = media
        this.adapter = adapter
        this.position = position
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AdManager.displayCount++
                val isChecked = !media.isChecked
               media.isChecked = isChecked
                adapter.notifyItemChanged(position, true)
                (adapter.listener as SelectionListener2).onSelectionChanged(adapter.selectedPosition)
            }

            else -> (adapter.listener as SelectionListener2).openPreview(adapter.selectedPosition, position, media.path)
        }
    }

}
