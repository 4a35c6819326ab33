/*
 * Launch screen that records another app open, applies the stored night mode, and then decides
 * whether to check for an update or go straight to the album. With a network, it starts a
 * 10-second timeout and fetches remote config, and its callbacks continue the flow. Without a
 * network, it opens Activity_G_Album at once. The update path reads UpdateInfo, sorts it by
 * priority into immediate, flexible or none, starts the matching flow or dialog, and handles the
 * outcome in onActivityResult. The install-state listener and the timeout are registered in
 * onCreate and removed in onDestroy, and launchAlbumActivity clears the handler before finishing.
 */
package com.BelmeNex.activity

import com.BelmeNex.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import callback.TaskSuccessListener
import wrapper.ContextProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.e_2
import app.media.util.PostedTask
import update.UpdateComponent
import update.UpdateComponentHolder
import update.UpdateInfo
import update.UpdateManager
import update.UpdateManagerImpl
import update.UpdateRequestTask
import update.UpdateService
import config.ConfigComponent
import config.ConfigSettings
import config.ConfigSettingsTask
import app.dialog.ConfirmDialog
import app.gallery.action.InstallStateListener
import app.gallery.action.SplashAction
import app.gallery.action.SplashUpdateCallback
import update.UpdateException
import util.AppRuntime
import app.util.AppUtils.Companion.getAppOpenCount
import app.util.AppUtils.Companion.getPrefs

@SuppressLint("CustomSplashScreen")
class Activity_G_Splash : AppCompatActivity() {
    /**
     * Stays null when the component yields no manager, and then requestAppUpdateInfo creates no
     * task.
     */
    var appUpdateManager: UpdateManager? = null
    /**
     * Only values above 50 count in getUpdateType, and immediate is checked before flexible.
     */
    var immediateUpdatePriority = 0
    var flexibleUpdatePriority = 0
    /**
     * startUpdateFlow reads this when a manager exists, so it must be assigned before that call.
     */
    lateinit var appUpdateInfo: UpdateInfo
    /**
     * onActivityResult matches this code to recognise results from the update flow.
     */
    val updateRequestCode = 527
    var installStateListener: InstallStateListener? = null


    var handler: Handler? = null
    var timeoutRunnable: PostedTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Example: a stored count of 4 writes 5 under "age_count_app_open".
        val previousOpenCount = getAppOpenCount(this)
        val currentOpenCount = previousOpenCount + 1
        getPrefs(this).edit().putInt("age_count_app_open", currentOpenCount).apply()
        // The default -100 equals MODE_NIGHT_UNSPECIFIED. The values 16 and 32 are
        // Configuration.UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES, as saved by the settings screen.
        // Any other value leaves the default night mode unchanged.
        when (getPrefs(this).getInt("Screen_Mode", -100)) {
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            }

            16 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            32 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        // Set before super.onCreate, so the mode applies to this splash without recreating it.
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        timeoutRunnable = PostedTask(this, 13)


        installStateListener = InstallStateListener(this)
        val context: Context = applicationContext
        // The lock makes the shared component be created only once, even if two threads reach this
        // point together. appContext ?: context falls back to the given context.
        val component = synchronized(UpdateComponentHolder::class.java) {
            if (UpdateComponentHolder.component == null) {
                val appContext = context.applicationContext
                UpdateComponentHolder.component = UpdateComponent(ContextProvider(appContext ?: context, 2))
            }
            UpdateComponentHolder.component
        }
        val manager = component.managerProvider.get() as UpdateManager?
        appUpdateManager = manager
        if (manager != null) {
            val listener = installStateListener!!
            val managerImpl = manager as UpdateManagerImpl
            // The lock order (manager first, then registry) matches unregisterUpdateListener, so
            // registering and unregistering cannot lock in opposite orders.
            synchronized(managerImpl) {
                val registry = managerImpl.listenerRegistry
                synchronized(registry) {
                    registry.logger.g("registerListener")
                    registry.listeners.add(listener)
                    registry.onListenersChanged()
                }
            }
        }

        // A null activeNetworkInfo means no network, so remote config is skipped and the album
        // opens directly.
        if ((getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo != null) {
            // If neither config callback moves the screen on within 10000 ms, the posted task runs
            // instead.
            handler?.postDelayed(timeoutRunnable!!, 10000)
            val app = AppRuntime.getInstance()
            app.checkNotDeleted()
            val mFirebaseRemoteConfig = (app.components.get(ConfigComponent::class.java) as ConfigComponent).defaultConfig()
            val settingsBuilder = ConfigSettings()
            // Sets at least 3600 seconds, or one hour, between fetches.
            settingsBuilder.minimumFetchIntervalSeconds = 3600L
            val configSettings = ConfigSettings(settingsBuilder)
            Tasks.call(mFirebaseRemoteConfig.executor, ConfigSettingsTask(0, mFirebaseRemoteConfig, configSettings))
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(TaskSuccessListener(11, this, mFirebaseRemoteConfig))
                .addOnFailureListener(SplashUpdateCallback(this, 2))
        }
        else {
            launchAlbumActivity()
        }
    }

    /**
     * Builds a task for the update info. If the service client is missing, the task fails at once
     * with UpdateException(-9). If the manager is null, there is no task, so neither callback
     * fires and nothing here moves the splash on.
     */
    fun requestAppUpdateInfo() {
        val manager = appUpdateManager
        val updateInfoTask: Task<UpdateInfo>?
        if (manager != null) {
            val managerImpl = manager as UpdateManagerImpl
            val packageName = managerImpl.context.packageName
            val service = managerImpl.service
            val client = service.client
            if (client == null) {
                val logger = UpdateService.logger
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", e_2.h(logger.d, "onError(%d)", -9))
                }
                updateInfoTask = Tasks.forException(UpdateException(-9))
            } else {
                UpdateService.logger.g("requestUpdateInfo(%s)", packageName)
                // source.task completes when the posted request completes the source. The request
                // is posted to the client's handler.
                val source = TaskCompletionSource<UpdateInfo>()
                val request = UpdateRequestTask(service, source, packageName, source)
                client.handler().post(UpdateRequestTask(client, source, source, request, 2))
                updateInfoTask = source.task
            }
        } else {
            updateInfoTask = null
        }
        val appUpdateInfoTask: Task<UpdateInfo>? =
            updateInfoTask?.addOnSuccessListener(this, SplashUpdateCallback(this, 0))
        appUpdateInfoTask?.addOnFailureListener(this, SplashUpdateCallback(this, 1))
    }

    // 1 = immediate update, 2 = flexible update, 0 = no update
    fun getUpdateType(): Int {
        // The comparison is strict. Example: immediate 60 returns 1; immediate 50 with flexible 51
        // returns 2; both at 50 return 0.
        if (50 < immediateUpdatePriority) {
            return 1
        } else if (50 < flexibleUpdatePriority) {
            return 2
        }
        return 0
    }

    fun launchAlbumActivity() {
        if (handler != null) handler!!.removeCallbacks(timeoutRunnable!!)
        // Calling removeCallbacksAndMessages(null) clears everything left on this handler, so the
        // timeout cannot launch the album a second time. finish() then takes the splash out of the
        // back stack.
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
        startActivity(Intent(this@Activity_G_Splash, Activity_G_Album::class.java))
        finish()
    }

    fun showImmediateUpdateDialog() {

        val title = getString(R.string.update_available)
        val positiveText = getString(R.string.update_now)
        val negativeText: String
        val message: String

        // A type of 1 offers "later" with the optional message. Any other type offers "exit" with
        // the required message.
        if (getUpdateType() == 1) {
            negativeText = getString(R.string.later)
            message = getString(R.string.update_optional_message)
        } else {
            negativeText = getString(R.string.exit)
            message = getString(R.string.update_required_message)
        }

        ConfirmDialog(
            this,
            title,
            message,
            positiveText,
            negativeText,
            SplashAction(this, 0),
            SplashAction(this, 1)
        )

    }

    fun showFlexibleUpdateDialog() {
        val title = getString(R.string.update_flexible_title)
        val message = getString(R.string.update_flexible_message)
        val positiveText = getString(R.string.update)
        val negativeText = getString(R.string.later)
        ConfirmDialog(
            this,
            title,
            message,
            positiveText,
            negativeText,
            SplashAction(this, 2),
            SplashAction(this, 3)
        )
    }

    fun startUpdateFlow() {
        val updateType = getUpdateType()
        val isImmediate = updateType == 1

        when {
            isImmediate -> {
                try {
                    (appUpdateManager as UpdateManagerImpl?)?.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode)
                } catch (e: Exception) {
                    // a failed update flow falls through to the album
                    launchAlbumActivity()
                }
            }
            // The flexible flow runs only while "last_flx_update_show" is not 50. Example: on the
            // first run the value is 0, so the flow starts and 50 is stored; on later runs the
            // else branch opens the album. The value is stored only if starting the flow did not
            // throw.
            updateType == 2 && applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getInt("last_flx_update_show", 0) != 50 -> {
                try {
                    (appUpdateManager as UpdateManagerImpl?)?.startUpdateFlowForResult(appUpdateInfo, 0, this, updateRequestCode)
                    // With a null manager the call above is skipped, but 50 is still stored.
                    applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("last_flx_update_show", 50).apply()
                } catch (e: Exception) {
                    // a failed update flow falls through to the album
                    launchAlbumActivity()
                }
            }
            else -> {
                launchAlbumActivity()
            }
        }
    }

    /**
     * Removes the listener added in onCreate, taking the same locks in the same order.
     */
    fun unregisterUpdateListener() {
        val manager = appUpdateManager
        val listener = installStateListener
        if (manager != null && listener != null) {
            val managerImpl = manager as UpdateManagerImpl
            synchronized(managerImpl) {
                val registry = managerImpl.listenerRegistry
                synchronized(registry) {
                    registry.logger.g("unregisterListener")
                    registry.listeners.remove(listener)
                    registry.onListenersChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        // Removing the timeout here stops it from firing after the activity is destroyed.
        unregisterUpdateListener()
        if (handler != null) {
            handler!!.removeCallbacks(timeoutRunnable!!)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK opens the album. A cancel during an immediate-type update leads to the
        // flexible dialog, and other cancels open the album. Any other result code shows the
        // flexible dialog.
        if (requestCode == updateRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    launchAlbumActivity()
                }
                RESULT_CANCELED -> {
                    if (getUpdateType() == 1) showFlexibleUpdateDialog() else launchAlbumActivity()
                }
                else -> {
                    showFlexibleUpdateDialog()
                }
            }
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
