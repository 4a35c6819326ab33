/*
 * Handles the result of copying one item during copyFilesRecursive's walk over items. p1 carries a
 * number and p2 a flag. When the flag is true, destinations is reset to a single entry under the
 * empty key holding the number, and the walk is called again with items.size as the index. When it
 * is false, the number is recorded under the item's path and the walk continues at index + 1. For
 * example, with 5 items at index 1, true passes 5 while false passes 2.
 */
package app.gallery.action

import app.callbacks.BooleanCallback
import app.files.FileDirItem
import java.util.LinkedHashMap

class CopyMoveItemLoop(
    private val destinations: LinkedHashMap<String, Any>,
    private val mover: MediaSelectionActivity,
    private val items: ArrayList<FileDirItem>,
    private val destDir: String,
    private val callback: BooleanCallback,
    private val item: FileDirItem,
    private val index: Int,
) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val value = (p1 as Number).toInt()
        val wasSuccess = p2 as Boolean
        when {
            wasSuccess -> {
                // clear() throws away every per-path entry recorded for earlier items before the
                // single empty-key entry is stored.
                destinations.clear()
                destinations[""] = value
                mover.copyFilesRecursive(
                    items,
                    destDir,
                    items.size,
                    destinations,
                    callback
                )
            }

            else -> {
                destinations[item.path] = value
                mover.copyFilesRecursive(
                    items,
                    destDir,
                    index + 1,
                    destinations,
                    callback
                )
            }
        }
    }
}
