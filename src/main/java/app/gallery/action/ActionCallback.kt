/*
 * Runs one of two follow-up actions, chosen by the constructor used, each taking a single argument
 * through invoke. In mode 0 a numeric choice of 0 starts a TransferSession over the file map with
 * the activity's resultHandler, and any other number only shows a toast. In mode 1 a Boolean
 * confirmation deletes one FileDirItem through the documents provider, removes its FileActions
 * entry and reports the outcome to the optional BooleanCallback.
 */
package app.gallery.action

import com.BelmeNex.R
import android.provider.DocumentsContract
import app.callbacks.BooleanCallback
import app.files.FileDirItem
import storage.DocumentFileHelper
import app.storage.FileActions
import app.transfer.TransferSession
import app.util.AppUtils

/**
 * The flag passed as deleteOnDismiss or retry is stored as checksum. The target and callback are
 * typed Any and are cast back in invoke according to mode.
 */
class ActionCallback private constructor(
    private val mode: Int,
    private val activity: BaseFileActivity,
    private val checksum: Boolean,
    private val target: Any,
    private val callback: Any?
) : BooleanCallback {

    constructor(
        activity: BaseFileActivity,
        deleteOnDismiss: Boolean,
        fileMap: LinkedHashMap<String, Any>,
        operation: androidx.core.util.Pair<*, *>
    ) : this(
        0, activity, deleteOnDismiss,
        fileMap, operation
    )

    constructor(
        activity: BaseFileActivity,
        item: FileDirItem,
        retry: Boolean,
        callback: BooleanCallback?
    ) : this(
        1, activity, retry,
        item, callback
    )

    override operator fun invoke(arg: Any): Any? {
        when (mode) {
            0 -> {
                val choice = (arg as Number).toInt()
                if (choice == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val fileMap = target as LinkedHashMap<String, Any>
                    val task =
                        TransferSession(
                            activity, checksum,
                            fileMap, activity.resultHandler
                        )
                    task.execute(callback as androidx.core.util.Pair<*, *>?)
                } else {
                    val message = activity.getString(R.string.nothing_to_copy)
                    AppUtils.showToast(activity, 0, message)
                }
                return Unit
            }
            else -> {
                val confirmed = arg as Boolean
                val reporter = callback as BooleanCallback?
                if (!confirmed) return Unit
                val itemToRemove = target as FileDirItem
                try {
                    run {
                        val isDirectory = itemToRemove.isDirectory
                        val path = itemToRemove.path
                        var removed = false
                        try {
                            // Directories are only deleted when the flag is true. Otherwise the
                            // block exits with removed still false, so the finally step does
                            // nothing and no report is sent.
                            if (isDirectory && !checksum) return@run
                            val treeUri = DocumentFileHelper.getDocumentUri(activity, path)
                            removed = DocumentsContract.deleteDocument(
                                activity.contentResolver, treeUri
                            )
                        } finally {
                            // This also runs when an exception is thrown, but removed is then
                            // false. A false return from deleteDocument likewise sends no report.
                            if (removed) {
                                FileActions.removeEntry(activity, path, null)
                                if (reporter != null) {
                                    reporter.invoke(true)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure in the URI lookup, the delete or the cleanup reports false and
                    // then shows the exception.
                    reporter?.invoke(false)

                    AppUtils.showException(activity, e)
                }
                return Unit
            }
        }
    }
}
