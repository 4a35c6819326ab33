package app.state

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Views of a tag chip in the picker strip: the chip's container and its name.
 */
class ConflictDialogState(
    private val root: View,
    val container: Any?,
    val tagName: Any?,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = root
}
