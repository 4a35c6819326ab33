/*
 * Handles taps on the album screen, with the kind passed to the constructor fixing one action for
 * each listener instance. Kinds 0 and 1 close the exit dialog if it is open, and kind 1 also sends
 * the app's task to the background. Kinds 2 to 6 each raise AdManager.displayCount, start another
 * screen and then call AdManager.showInterstitial. Kinds 2, 3 and 5 all open Activity_G_AlbumMedia
 * with an empty path, and differ only in their data and title extras. Any other kind hands an
 * AlbumResetAction of kind 0 to e_2.a.
 */
package app.gallery.action

import android.content.Intent
import android.view.View
import ads.AdManager
import com.BelmeNex.activity.ActivityCleaner
import com.BelmeNex.activity.ActivityTagList
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia

class AlbumClickHandler(
    private val album: Activity_G_Album, private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = album
        when (kind) {
            0 -> {
                album.exitDialog
                // The isShowing check means dismiss runs only on a dialog that is on screen.
                if (album.exitDialog.isShowing) {
                    album.exitDialog.dismiss()
                }
            }

            1 -> {
                album.exitDialog
                if (album.exitDialog.isShowing) {
                    album.exitDialog.dismiss()
                }
                // moveTaskToBack(true) moves the whole task behind other apps, so the activity is
                // hidden rather than finished.
                album.moveTaskToBack(true)
            }

            2 -> {
                // The counter is raised before the screen starts, and showInterstitial is called
                // after startActivity, in every branch from kind 2 to kind 6.
                AdManager.displayCount++
                activity.startActivity(
                    Intent(activity, Activity_G_AlbumMedia::class.java).putExtra(
                        "path",
                        ""
                    ).putExtra("data", 0).putExtra("title", "All Media").putExtra("isTitle", true)
                )
                AdManager.showInterstitial(activity, 1)
            }

            3 -> {
                AdManager.displayCount++
                activity.startActivity(
                    Intent(activity, Activity_G_AlbumMedia::class.java).putExtra(
                        "path",
                        ""
                    ).putExtra("data", 2).putExtra("title", "All Videos").putExtra("isTitle", true)
                )
                AdManager.showInterstitial(activity, 1)
            }

            4 -> {
                AdManager.displayCount++
                activity.startActivity(Intent(activity, ActivityCleaner::class.java))
                AdManager.showInterstitial(activity, 1)
            }

            5 -> {
                AdManager.displayCount++
                activity.startActivity(
                    Intent(activity, Activity_G_AlbumMedia::class.java).putExtra(
                        "path", ""
                    ).putExtra("data", 8).putExtra("title", "Favourite Media ")
                        .putExtra("isTitle", true)
                )
                AdManager.showInterstitial(activity, 1)
            }

            6 -> {
                AdManager.displayCount++
                activity.startActivity(Intent(activity, ActivityTagList::class.java))
                AdManager.showInterstitial(activity, 1)
            }

            else -> {
                // The AlbumResetAction of kind 0 detaches the recycler adapter, clears
                // isRequesting and calls loadAlbums whenever it is invoked.
                com.bumptech.glide.e_2.a(activity, AlbumResetAction(activity, 0))
            }
        }
    }
}
