package actions

import android.app.PendingIntent
import androidx.core.app.ActivityCompat
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2

/**
 * Starts a media store request the user confirmed in the app's own dialog: kind 9 for the list
 * adapter, 10 for the grid adapter. The result returns to the activity with request code 101.
 */
class DeferredAction(private val kind: Int, private val adapter: Any, private val request: PendingIntent) : () -> Unit {
    override fun invoke() {
        val activity = when (kind) {
            9 -> (adapter as MediaAdapter2).activity
            else -> (adapter as MediaGridAdapter2).activity
        }
        ActivityCompat.startIntentSenderForResult(activity, request.intentSender, 101, null, 0, 0, 0, null)
    }
}
