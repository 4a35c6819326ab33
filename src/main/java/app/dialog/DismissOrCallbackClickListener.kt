/*
 * Dialog button listener driven by a SlideShowBinding owner. Type 0 dismisses the owner's stored
 * dialog, skipping this when it is null, and then reports true to the result callback. Any other
 * type runs the cancel callback without dismissing.
 */
package app.dialog

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog

import app.tags.SlideShowBinding

import functions.Action
import app.callbacks.BooleanCallback

class DismissOrCallbackClickListener(
    private val type: Int,
    private val owner: SlideShowBinding
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(type) {
            0 -> {
                val d: AppCompatDialog? = owner.dialog as AlertDialog?
                d?.dismiss()
                (owner.resultCallback as BooleanCallback)(true)
            }
            else -> {
                (owner.cancelCallback as Action)()
            }
        }
    }
}
