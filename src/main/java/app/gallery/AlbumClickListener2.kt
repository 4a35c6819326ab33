/*
 * Handles a tap on one MediaAdapter2 cell. While the adapter is selecting, the tap flips that
 * cell's selected state. Otherwise it opens Activity_G_Preivew for the item's path and then asks
 * AdManager for an interstitial. The position and item are fixed when the listener is built, so
 * each rebind of a cell needs a new listener. Both values of mode run the same steps.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.view.View
import ads.AdManager
import app.album.MediaItem
import com.BelmeNex.activity.Activity_G_Preivew

class AlbumClickListener2(
    private val adapter: MediaAdapter2,
    private val position: Int,
    private val media: MediaItem,
    private val mode: Int
) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val media: MediaItem = this.media
                val mediaAdapter2: MediaAdapter2 = this.adapter
                // The new state is the opposite of current membership: if the hash at position is
                // already in selectedHashes, setSelected gets false, otherwise true.
                if (mediaAdapter2.selecting) {
                    adapter.setSelected(
                        position,
                        !adapter.selectedHashes.contains(
                            adapter.hashAt(position)
                        )
                    )
                } else {
                    // The counter is raised before the preview starts, and only on taps made
                    // outside selection mode.
                    AdManager.displayCount++
                    val activity: Activity = adapter.activity
                    val intent: Intent =
                        Intent(activity, Activity_G_Preivew::class.java).putExtra("path", media.path)
                    activity.startActivity(intent)
                    AdManager.showInterstitial(activity, 1)
                }
            }

            else -> {
                val media2: MediaItem = this.media
                val mediaAdapter22: MediaAdapter2 = this.adapter
                if (mediaAdapter22.selecting) {
                    adapter.setSelected(
                        position,
                        !adapter.selectedHashes.contains(
                            adapter.hashAt(position)
                        )
                    )
                } else {
                    AdManager.displayCount++
                    val activity2: Activity = adapter.activity
                    val intent2: Intent = Intent(
                        activity2,
                        Activity_G_Preivew::class.java
                    )
                        .putExtra("path", media2.path)
                    activity2.startActivity(intent2)
                    AdManager.showInterstitial(activity2, 1)
                }
            }
        }
    }
}
