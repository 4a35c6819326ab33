package app.activity

import android.app.Activity
import app.util.AppUtils

/**
 * Work done before an activity asks for access to files.
 */
object ActivityHelper {

    /**
     * The storage path that later path checks compare against is worked out once and kept in the
     * preferences.
     */
    @JvmStatic
    fun prepareStorageAccess(activity: Activity) {
        val prefs = activity.getSharedPreferences("Gallery_Preference", 0)
        if (!prefs.contains("internal_storage_path")) {
            prefs.edit().putString("internal_storage_path", AppUtils.getInternalStoragePath(activity)).apply()
        }
    }
}
