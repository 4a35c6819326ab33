/*
 * View click listener that dismisses the holder's dialog, if any, then runs its action; both kind
 * values behave identically.
 */
package app.dialogs

import android.view.View
import app.prompts.DialogHolder

class DismissClickListener(val owner: DialogHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.dialog?.dismiss()
                owner.action()
            }
            else -> {
                owner.dialog?.dismiss()
                owner.action()
            }
        }
    }
}
