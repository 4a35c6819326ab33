/*
 * Sends a permission check result on to the next step of a copy or move. Kind 0 wraps an
 * ActionCallback and reads an integer state. State 0 runs the callback with 0, state 1 requests
 * the permission named by AppUtils.getPermissionName(mover, 3) with request code 100, and state 2
 * shows a ConfirmDialog whose actions are PermissionSettingsAction kinds 0 and 1. Kind 1 takes a
 * Boolean and posts a DeferredCallbackRunnable carrying next and that value to the UI thread.
 */
package app.gallery.action

import android.util.Log
import androidx.core.app.ActivityCompat
import app.dialog.ConfirmDialog
import app.tasks.DeferredCallbackRunnable
import app.util.AppUtils
import com.BelmeNex.R

class NotificationPermissionCallback :
    (Any?) -> Unit {
    private val kind: Int
    private val mover: MediaSelectionActivity
    private val next: (Any?) -> Unit
    constructor(next: ActionCallback, mover: MediaSelectionActivity) {
        this.kind = 0
        this.mover = mover
        // The !! makes a null argument throw NullPointerException before it reaches the
        // ActionCallback.
        this.next = { next(it!!) }
    }
    constructor(mover: MediaSelectionActivity, next: (Any?) -> Unit) {
        this.kind = 1
        this.mover = mover
        this.next = next
    }
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val state = (p as Number).toInt()
                Log.d("Pm12", "handleNotificationPermission: " + state)
                // Any state other than 0, 1 or 2 does nothing, and next is not called.
                when (state) {
                    0 -> {
                        next(state)
                    }

                    1 -> {
                        // next is not called in this branch; the request only starts the system
                        // permission prompt.
                        ActivityCompat.requestPermissions(
                            mover,
                            arrayOf(
                                AppUtils.getPermissionName(
                                    mover,
                                    3
                                )
                            ), 100
                        )
                    }

                    2 -> {
                        val activity = mover
                        ConfirmDialog(
                            activity,
                            activity.getString(R.string.txt_ntf_permission_title),
                            activity.getString(R.string.txt_ntf_permission_desc),
                            PermissionSettingsAction(activity, 0),
                            PermissionSettingsAction(activity, 1)
                        )
                    }
                }
            }

            else -> {
                val granted = p as Boolean
                val activity = mover
                activity.runOnUiThread(
                    DeferredCallbackRunnable(4, next, granted)
                )
            }
        }
    }
}
