package app.gallery.action

import app.callbacks.BooleanCallback
import app.files.FileDirItem

/**
 * The answer to one "already exists" question of the copy/move walk. With "apply to all" the
 * choice is stored under the empty key for every remaining item and the walk ends; otherwise it
 * is stored under the item's destination path and the walk goes on with the next item.
 */
class ConflictFileLoop(
    private val fileMap: LinkedHashMap<String, Any>,
    private val activity: BaseFileActivity,
    private val fileItems: ArrayList<FileDirItem>,
    private val destinationPath: String,
    private val onComplete: BooleanCallback,
    private val fileDirItem: FileDirItem,
    private val index: Int
) : (Int, Boolean) -> Unit {

    override fun invoke(resolution: Int, applyToAll: Boolean) {
        if (applyToAll) {
            fileMap.clear()
            fileMap[""] = resolution
            onComplete(fileMap)
        } else {
            fileMap[fileDirItem.path] = resolution
            activity.copyFilesRecursive(fileItems, destinationPath, index + 1, fileMap, onComplete)
        }
    }
}
