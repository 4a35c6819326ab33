/*
 * Shows a toast on the UI thread: code 0 reports a duplicate tag, and any other code ends grid
 * selection and finishes gridListener, if set, before confirming the label deletion.
 */
package app.gallery

import com.BelmeNex.R
import android.widget.Toast

class ToastRunnable(private val kind: Int, private val adapter: MediaGridAdapter2) : Runnable {
    override fun run() { when(kind) {
        0 -> Toast.makeText(adapter.activity, "Tag already exists!", Toast.LENGTH_SHORT).show()
        else -> {
            adapter.finishSelection()
            adapter.gridListener?.finish()
            Toast.makeText(adapter.activity, R.string.label_deleted, Toast.LENGTH_SHORT).show()
        }
    }
    }
}
