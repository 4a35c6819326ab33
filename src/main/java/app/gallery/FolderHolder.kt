package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state.ConflictDialogState

/**
 * A tag chip of the picker strip.
 */
class FolderHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ConflictDialogState
}
