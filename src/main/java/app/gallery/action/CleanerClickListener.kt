/*
 * Routes a tap on one of the cleaner screen's entries to a matching screen, chosen by the type
 * fixed at construction: 0, 1 and 2 each start their own activity, and any other value opens the
 * screenshot list with its extras. Every tap bumps AdManager.displayCount first, including a tap
 * that ends up opening nothing.
 */
package app.gallery.action

import android.content.Intent
import android.os.SystemClock
import android.view.View
import ads.AdManager
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos

class CleanerClickListener(
    val activity: com.BelmeNex.activity.ActivityCleaner,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val i = Intent(activity, ActivitySimilarDisplay::class.java)
                AdManager.displayCount++
                activity.startActivity(i)
            }
            1 -> {
                val i = Intent(activity, ActivityDuplicatePhotos::class.java)
                AdManager.displayCount++


                activity.startActivity(i)
            }
            2 -> {
                val i = Intent(activity, ActivityLargeVideos::class.java)
                AdManager.displayCount++


                activity.startActivity(i)
            }
            else -> {
                AdManager.displayCount++


                if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000L) {
                    activity.lastTime = SystemClock.elapsedRealtime()
                    val i = Intent(activity, ActivitySsPhotos::class.java)
                    val i3 = i.putExtra("path", "Screenshots")
                    val i4 = i3.putExtra("data", 16)
                    val i5 = i4.putExtra("title", "Screenshots")
                    val i6 = i5.putExtra("whatsType", 101)
                    activity.startActivity(i6)
                }
            }
        }
    }
}
