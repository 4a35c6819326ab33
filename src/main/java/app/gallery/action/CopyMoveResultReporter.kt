/*
 * Shows the final toast of a copy or move, then settles the shared
 * MediaSelectionActivity.pendingCallback, which CopyMoveStartCallback stores before copying
 * starts. On failure the callback is dropped without being called. On a result it is called once
 * with the destination path, then cleared. The message depends on copy or move, on whether all
 * items went through, and, only for complete runs, on whether there was a single item.
 */
package app.gallery.action

import app.util.AppUtils
import com.BelmeNex.R

class CopyMoveResultReporter(val mover: MediaSelectionActivity) {
    fun showFailure() {
        val activity = mover
        val textId = R.string.copy_move_failed
        AppUtils.showToast(activity, 0, activity.getString(textId))
        MediaSelectionActivity.pendingCallback = null
    }
    fun reportResult(destinationPath: String, isCopyOperation: Boolean, copiedAll: Boolean, singleItem: Boolean) {
        val activity = mover
        val textId = when {
            isCopyOperation -> {
                when {
                    copiedAll -> {
                        if (singleItem) R.string.copying_success_one else R.string.copying_success
                    }

                    else -> {
                        R.string.copying_success_partial
                    }
                }
            }

            else -> {
                when {
                    copiedAll -> {
                        if (singleItem) R.string.moving_success_one else R.string.moving_success
                    }
                    else -> {
                        R.string.moving_success_partial
                    }
                }
            }
        }
        AppUtils.showToast(activity, 0, activity.getString(textId))
        // With ?. a missing callback does nothing, and clearing it afterwards stops a later report
        // from calling it a second time.
        MediaSelectionActivity.pendingCallback?.invoke(destinationPath)
        MediaSelectionActivity.pendingCallback = null
    }
}
