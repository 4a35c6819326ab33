/*
 * Handles the back key for dialogs whose owner supplies the cancel action. The type only decides
 * how the owner is cast. When the back key is released, the owner's action runs first and the
 * dialog is dismissed after it.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

import app.tags.SlideShowBinding

import functions.Action

// Runs the owner's callback and closes the dialog when the back key is released
class DialogKeyListener(
    private val owner: Any,
    private val type: Int
) : DialogInterface.OnKeyListener {
    /**
     * Every path returns true, so every key event is consumed. The dialog's own back handling
     * never runs, and this listener's dismissal is the only response to back.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        when(type) {
            0 -> {
                // Type 0 needs a SlideShowBinding owner and every other type needs a ConfirmDialog.
                // Any other owner throws ClassCastException.
                val o = owner as SlideShowBinding
                // Acting only on ACTION_UP fires the action once per press. A null dialog still
                // runs the action, but nothing is dismissed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (o.cancelCallback as Action)()
                    dialog?.dismiss()
                }
                return true
            }
            1 -> {
                val v = owner as ConfirmDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    v.negativeAction()
                    dialog?.dismiss()
                }
                return true
            }
            2 -> {
                val v = owner as ConfirmDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    v.negativeAction()
                    dialog?.dismiss()
                }
                return true
            }
            else -> {
                val v = owner as ConfirmDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    v.negativeAction()
                    dialog?.dismiss()
                }
                return true
            }
        }
    }
}
