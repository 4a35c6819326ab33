package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.io.File

/**
 * Lets the user walk the folders below startPath and pick one; callback gets the picked folder's
 * path. Tapping a folder opens it, the neutral button goes one level up (never above
 * startPath), the positive button picks the folder shown. Hidden folders are not listed.
 */
class FolderPickerDialog(
    private val activity: Activity,
    private val startPath: String,
    private val callback: (Any?) -> Any?
) {
    private var currentPath = startPath

    init {
        show()
    }

    private fun show() {
        val folders = File(currentPath).listFiles { file -> file.isDirectory && !file.name.startsWith(".") }
            ?.sortedBy { it.name.lowercase() } ?: emptyList()
        val names = folders.map { it.name }.toTypedArray()
        val builder = AlertDialog.Builder(activity)
            .setTitle(currentPath)
            .setItems(names) { _, which ->
                currentPath = folders[which].absolutePath
                show()
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(currentPath) }
            .setNegativeButton(android.R.string.cancel, null)
        if (currentPath != startPath) {
            builder.setNeutralButton("..") { _, _ ->
                currentPath = File(currentPath).parent ?: startPath
                show()
            }
        }
        builder.show()
    }
}
