package app.gallery.action

import android.app.Dialog
import android.view.View
import app.callbacks.BooleanCallback

/**
 * Cancel path for all three add-tag dialogs. Every mode reports false to the shared handler and
 * then dismisses.
 */
class DialogCancelListener(
    callback: kotlin.jvm.internal.Lambda<*>,
    val dialog: Dialog,
    val mode: Int
) : View.OnClickListener {
    /**
     * The argument must also implement BooleanCallback, or construction throws before any click.
     */
    val callback: BooleanCallback = callback as BooleanCallback

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Cancel button of the add-tag dialog opened from the preview screen
                callback.invoke(java.lang.Boolean.valueOf(false))
                dialog.dismiss()
            }

            1 -> {
                // Cancel button of the add-tag dialog opened from MediaAdapter2
                callback.invoke(java.lang.Boolean.valueOf(false))
                dialog.dismiss()
            }

            else -> {
                // Cancel button of the add-tag dialog opened from MediaGridAdapter2
                callback.invoke(java.lang.Boolean.valueOf(false))
                dialog.dismiss()
            }
        }
    }
}
