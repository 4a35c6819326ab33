/*
 * Button listener that dismisses the dialog, when one is passed, and then runs the callback. Both
 * type branches act the same way.
 */
package app.dialog

import android.content.DialogInterface

import functions.Action

class DismissClickListener(
    private val callback: Action,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(type) {
            0 -> { di?.dismiss(); callback() }
            else -> { di?.dismiss(); callback() }
        }
    }
}
