/*
 * Provides the two actions of NotificationPermissionCallback's ConfirmDialog. Kind 0 opens this
 * app's notification settings, and any other kind shows a toast saying the permission was denied.
 */
package app.gallery.action

import com.BelmeNex.R
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

class PermissionSettingsAction(private val mover: MediaSelectionActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = mover
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package is sent both as the plain app_package and app_uid extras and as
                    // Settings.EXTRA_APP_PACKAGE, so the settings screen can find this app under
                    // either form.
                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                })
            }

            else -> {
                Toast.makeText(mover, R.string.notification_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
