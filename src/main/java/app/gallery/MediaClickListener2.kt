/*
 * Handles a tap on a MediaGridAdapter2 cell. With selection enabled, the tap toggles the cell's
 * media hash in selectedIds. Otherwise it opens Activity_G_Preivew with the item's path and then
 * requests an interstitial from AdManager.
 */
package app.gallery

import android.content.Intent
import android.view.View
import ads.AdManager
import app.album.MediaItem
import com.BelmeNex.activity.Activity_G_Preivew

class MediaClickListener2(
    private val adapter: MediaGridAdapter2,
    private val position: Int,
    private val media: MediaItem,
    private val mode: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val media = this.media
                val mediaGridAdapter2 = this.adapter
                // In mode 0 the display counter is raised on every tap, including taps that only
                // toggle selection.
                AdManager.displayCount++
                if (adapter.selectionEnabled) {
                    // Passes true when the hash is not yet in selectedIds and false when it is, so
                    // each tap flips the state.
                    adapter.setItemSelected(
                        position, !adapter.selectedIds.contains(
                            adapter.getMediaHash(position)
                        )
                    )
                } else {
                    val i = mediaGridAdapter2.activity
                    val intent =
                        Intent(i, Activity_G_Preivew::class.java).putExtra("path", media.path)
                    i.startActivity(intent)
                    AdManager.showInterstitial(i, 1)
                }
            }

            else -> {
                val media = this.media
                val mediaGridAdapter2 = this.adapter
                // In this mode the counter is raised only when the tap opens the preview, as in
                // AlbumClickListener2.
                if (adapter.selectionEnabled) {
                    adapter.setItemSelected(
                        position, !adapter.selectedIds.contains(
                            adapter.getMediaHash(position)
                        )
                    )
                } else {
                    AdManager.displayCount++
                    val i = mediaGridAdapter2.activity
                    val intent =
                        Intent(i, Activity_G_Preivew::class.java).putExtra("path", media.path)
                    i.startActivity(intent)
                    AdManager.showInterstitial(i, 1)
                }
            }
        }
    }
}
