package callback

import com.BelmeNex.activity.Activity_G_Splash
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a task; kind picks the follow-up. 11: the splash screen's remote config was
 * fetched and activated, so the update info is asked for next.
 */
class TaskSuccessListener(private val kind: Int, private val owner: Any, private val source: Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            else -> (owner as Activity_G_Splash).requestAppUpdateInfo()
        }
    }
}
