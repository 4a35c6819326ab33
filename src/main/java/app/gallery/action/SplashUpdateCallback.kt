/*
 * Handles the result of an update-info request at the splash screen. On success the info is stored
 * on the activity, and the code then starts the update flow, shows the immediate-update dialog, or
 * drops the listener and opens the album. Any failure simply opens the album. The mode is read
 * only in onFailure, and both of its branches do the same thing.
 */
package app.gallery.action

import com.BelmeNex.activity.Activity_G_Splash
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import update.UpdateInfo as AppUpdateInfo
import update.UpdateOptions as AppUpdateOptions

class SplashUpdateCallback(private val splash: Activity_G_Splash, private val mode: Int) : OnSuccessListener<Any>, OnFailureListener {
    override fun onSuccess(result: Any) {
        // The result must be an update.UpdateInfo, or the cast throws ClassCastException. It is
        // stored before branching because the later checks read it back from the activity.
        val appUpdateInfo = result as AppUpdateInfo
        splash.appUpdateInfo = appUpdateInfo
        when {
            appUpdateInfo.availability() == 2 -> {
                // With availability 2, the update flow starts if either options type 0 or type 1
                // yields a pending intent; only when neither does is the status checked.
                if (appUpdateInfo.pendingIntentFor(AppUpdateOptions.forType(0)) != null) {
                    splash.startUpdateFlow()
                } else {
                    if (splash.appUpdateInfo.pendingIntentFor(AppUpdateOptions.forType(1)) != null) {
                        splash.startUpdateFlow()
                    } else {
                        val status = appUpdateInfo.status
                        if (status == 11) {
                            splash.showImmediateUpdateDialog()
                        } else if (status == 3) {
                            splash.startUpdateFlow()
                        } else if (splash.appUpdateInfo.availability() == 3) {
                            splash.startUpdateFlow()
                        } else {
                            splash.unregisterUpdateListener()
                            splash.launchAlbumActivity()
                        }
                    }
                }
            }
            else -> {
                // The fallback chain runs in order: status 11 shows the dialog, and status 3 or
                // availability 3 start the flow. Anything else, such as availability 1 with status
                // 0, unregisters the listener and opens the album.
                val status = appUpdateInfo.status
                if (status == 11) {
                    splash.showImmediateUpdateDialog()
                } else if (status == 3) {
                    splash.startUpdateFlow()
                } else if (splash.appUpdateInfo.availability() == 3) {
                    splash.startUpdateFlow()
                } else {
                    splash.unregisterUpdateListener()
                    splash.launchAlbumActivity()
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        when (mode) {
            1 -> {
                splash.launchAlbumActivity()
            }
            else -> {
                splash.launchAlbumActivity()
            }
        }
    }
}
