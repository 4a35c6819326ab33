package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Explains a permission the app still needs and shows itself at once. The positive button runs
 * positiveAction, the negative one negativeAction; the dialog can't be dismissed otherwise.
 */
class PermissionDialog(
    activity: Activity,
    title: String,
    description: String,
    positiveAction: () -> Any?,
    negativeAction: () -> Any?
) {
    init {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveAction() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> negativeAction() }
            .show()
    }
}
