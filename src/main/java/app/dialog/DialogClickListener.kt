/*
 * Passes a dialog button click to its ConfirmDialog: kind 0 runs positiveAction, any other kind
 * runs negativeAction.
 */
package app.dialog

import android.content.DialogInterface

class DialogClickListener(private val owner: ConfirmDialog, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            0 -> owner.positiveAction.invoke()
            else -> owner.negativeAction.invoke()
        }
    }
}
