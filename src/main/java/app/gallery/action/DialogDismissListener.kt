/*
 * Click listener that closes the dialog it was built with; every mode value, including ones
 * outside 0 to 5, leads to the same dismiss call.
 */
package app.gallery.action

import android.app.Dialog
import android.view.View

class DialogDismissListener(
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
