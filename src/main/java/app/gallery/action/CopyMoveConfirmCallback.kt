/*
 * Continues a copy or move once a permission or path check reports back, with kind choosing the
 * step. Kinds 0 to 2 take a Boolean and, on true, go on to checkSpaceAndCopy. Kind 2 first asks
 * for write access to the writable items when DocumentFileHelper.requiresSafAccess is true, and
 * comes back into this class as kind 1. The default kind, set by the four-argument constructor,
 * receives the destinations map, shows a copying or moving toast and then runs an ActionCallback.
 */
package app.gallery.action

import android.os.Build
import android.util.Log
import androidx.core.util.Pair
import app.files.FileDirItem
import storage.DocumentFileHelper
import app.storage.FileActions
import app.util.AppUtils
import com.BelmeNex.R
import java.util.LinkedHashMap

class CopyMoveConfirmCallback :
    (Any?) -> Unit {
    private val kind: Int
    private val mover: MediaSelectionActivity
    private val items: ArrayList<FileDirItem>
    private val destDir: String
    private val isCopy:Boolean
    /**
     * This constructor takes destDir before items, the reverse of the other constructor, and fixes
     * kind at 3, which falls into the else branch.
     */
    constructor(
        mover: MediaSelectionActivity,
        destDir: String,
        items: ArrayList<FileDirItem>,
        isCopy: Boolean,
    ) {
        this.kind = 3
        this.mover = mover
        this.destDir = destDir
        this.items = items
        this.isCopy = isCopy
    }
    constructor(mover: MediaSelectionActivity, items: ArrayList<FileDirItem>, destDir: String, isCopy: Boolean, kind: Int) {
        this.kind = kind
        this.mover = mover
        this.items = items
        this.destDir = destDir
        this.isCopy = isCopy
    }
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A false result ends the flow here with no message and no call back to the
                // activity.
                val success = p as Boolean
                Log.d("aj12", "copyMoveFilesTo: 07")
                if (success) {
                    Log.d("aj12", "copyMoveFilesTo: 08")
                    mover.checkSpaceAndCopy(destDir, items, isCopy)
                }
            }

            1 -> {
                if (p as Boolean) {
                    mover.checkSpaceAndCopy(destDir, items, isCopy)
                }
            }

            2 -> {
                if (p as Boolean) {
                    val activity = mover
                    // With SAF access needed, only the items passed by FileActions.filterWritable
                    // are sent to requestWriteFiles, but the full items list rides along in the
                    // kind 1 callback for the copy itself.
                    if (DocumentFileHelper.requiresSafAccess(activity)) {
                        activity.requestWriteFiles(FileActions.filterWritable(activity, items), CopyMoveConfirmCallback(activity, items, destDir, isCopy, 1))
                    } else {
                        activity.checkSpaceAndCopy(destDir, items, isCopy)
                    }
                }
            }

            else -> {
                // An unchecked cast, so p must be the LinkedHashMap of destinations or a
                // ClassCastException is thrown.
                val destinations = p as LinkedHashMap<String, Any>
                val activity = mover
                val stringId = if (isCopy) R.string.copying else R.string.moving
                AppUtils.showToast(
                    activity,
                    0,
                    activity.getString(stringId)
                )

                val actionCallback = ActionCallback(
                    mover,
                    isCopy,
                    destinations,
                    Pair(items, destDir)
                )

                // On API 33 and up, ActionCallback runs only through
                // NotificationPermissionCallback kind 0, which calls it when the reported state is
                // 0. Below API 33 it runs at once with 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.handlePermission(
                        3,
                        NotificationPermissionCallback(actionCallback, activity)
                    )
                } else {
                    actionCallback.invoke(0)
                }
            }
        }
    }
}
