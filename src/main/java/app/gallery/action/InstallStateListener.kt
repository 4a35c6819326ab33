/*
 * Maps the install state codes reported to the splash activity onto its update actions; codes
 * other than the three handled here are ignored.
 */
package app.gallery.action

import android.widget.Toast
import com.BelmeNex.activity.Activity_G_Splash
import com.google.android.play.core.install.zza

class InstallStateListener(private val activity: Activity_G_Splash) {
    fun handleInstallState(state: zza) {
        when (state.a) {
            0xb -> activity.showImmediateUpdateDialog()
            0x4 -> activity.unregisterUpdateListener()
            // After a failed install the listener is dropped before the whole task is closed, so
            // the app does not continue past the splash.
            0x5 -> {
                Toast.makeText(activity.applicationContext, "Install Failed!", Toast.LENGTH_SHORT).show()
                activity.unregisterUpdateListener()
                activity.finishAndRemoveTask()
            }
        }
    }
}
