/*
 * Shows a toast on the adapter's activity. Mode 0 reports an existing tag, while any other mode
 * first ends the adapter's action mode and its actionListener, then shows the checkPermission
 * string.
 */
package app.gallery

import android.widget.Toast
import com.BelmeNex.R

class SelectionToastRunnable(
    private val adapter: MediaAdapter2,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> Toast.makeText(adapter.activity, "Tag already exists!", Toast.LENGTH_SHORT).show()
            else -> {
                adapter.finishActionMode()
                adapter.actionListener?.finish()
                Toast.makeText(adapter.activity, R.string.checkPermission, 0).show()
            }
        }

    }
}
