package callbacks

import android.view.View
import android.widget.LinearLayout
import com.BelmeNex.activity.ActivityTagList
import listeners.ScanProgressListener

/**
 * Told by the ad loader when the tag list's banner slot is done without a banner to show; the
 * slot is then hidden so it takes no space. kind tags the call site.
 */
class ActivityCallback(private val activity: ActivityTagList, private val kind: Int) : ScanProgressListener {
    override fun onComplete() {
        (activity.binding.bannerContainer as LinearLayout).visibility = View.GONE
    }
}
