/*
 * Zero-argument action run from the splash screen, with the mode choosing what happens. Mode 0
 * asks the update service to complete an update. Mode 1 either closes the splash or opens the
 * album, depending on the update type. Mode 2 requests update info. Modes 0 to 2 return early, so
 * only unmatched modes reach the final finish call.
 */
package app.gallery.action

import android.util.Log
import com.BelmeNex.activity.Activity_G_Splash
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.e_2
import update.UpdateException
import update.UpdateManagerImpl as AppUpdateManagerImplBase
import update.UpdateService as AppUpdateService
import update.UpdateRequestTask as UpdateTask
import kotlin.jvm.internal.Lambda

class SplashAction(
    private val splash: Activity_G_Splash,
    private val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val appUpdateManager = splash.appUpdateManager
                // Without an update manager, mode 0 does nothing and returns.
                if (appUpdateManager != null) {
                    val managerImpl = appUpdateManager as AppUpdateManagerImplBase
                    val packageName = managerImpl.context.packageName
                    val service = managerImpl.service
                    val connection = service.client
                    if (connection == null) {
                        // Update service is not bound: report the error instead of completing
                        val args = arrayOf<Any>(-9)
                        val logger = AppUpdateService.logger
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", e_2.h(logger.d, "onError(%d)", args))
                        }
                        Tasks.forException<Void>(UpdateException(-9))
                    } else {
                        // The package name comes from the manager's context, so the completion
                        // request names this app.
                        val args = arrayOf<Any>(packageName)
                        AppUpdateService.logger.g("completeUpdate(%s)", args)
                        // Both UpdateTask objects share one TaskCompletionSource; the second wraps
                        // the first and is the one posted to the connection's handler.
                        val source = TaskCompletionSource<Void>()
                        val serviceTask = UpdateTask(service, source, source, packageName, 1)
                        val postedTask = UpdateTask(connection, source, source, serviceTask, 2)
                        connection.handler().post(postedTask)
                        source.task
                    }
                }
                return Unit
            }
            1 -> {
                if (splash.getUpdateType() == 1) {
                    splash.finish()
                } else {
                    splash.launchAlbumActivity()
                }
                return Unit
            }
            2 -> {
                splash.requestAppUpdateInfo()
                return Unit
            }
        }
        splash.finish()
        return Unit
    }
}
