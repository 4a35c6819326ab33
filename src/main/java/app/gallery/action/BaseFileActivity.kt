/*
 * Holds the storage workflows shared by file screens: a space-checked copy or move with per-item
 * conflict dialogs, MediaStore delete and write requests, runtime permissions and document access
 * grants. Each request stores its callback in a companion field and launches a system dialog or
 * picker. The matching branch of onActivityResult or onRequestPermissionsResult later invokes that
 * callback. Because the callbacks are companion fields, a newer request replaces an unanswered
 * older one, and currentPath must name the requested path when a picker result arrives.
 */
package app.gallery.action

import com.BelmeNex.R
import android.content.Intent
import android.net.Uri
import android.os.StatFs
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.activity.ActivityHelper
import functions.Action
import app.callbacks.BooleanCallback
import app.conflicts.ConflictDialogState
import app.dialogs.ConflictConfirmCallback
import app.files.FileDirItem
import storage.DocumentFileHelper
import app.storage.FileActions
import app.storage.PermissionRequestRunnable
import app.util.AppUtils
import app.album.MediaItem as Media
import app.gallery.media.SimilarMedia
import java.io.File

    abstract class BaseFileActivity : AppCompatActivity() {
        /**
         * Handed to TransferSession by ActionCallback, so copy and move sessions started from this
         * activity report through it.
         */
        val resultHandler = CopyMoveResultReporter(this)

        var lastTime: Long = 0
        /**
         * Passed to startIntentSenderForResult and matched again in onActivityResult to route each
         * result to pendingResultCallback or writeCallback.
         */
        val deleteRequestCode = 300
        val writeRequestCode = 302
        /**
         * Read in onActivityResult to build the expected file or tree URI and the error message.
         */
        var currentPath: String = ""

        fun checkSpaceAndCopy(
            destinationPath: String,
            fileItems: ArrayList<FileDirItem>,
            isCopy: Boolean
        ) {
            // When StatFs fails, -1 marks the free space as unknown and the copy goes ahead
            // without a size check.
            val availableSpace: Long = try {
                val stat = StatFs(destinationPath)
                stat.blockSizeLong * stat.availableBlocksLong
            } catch (_: Exception) {
                -1L
            }
            val totalSize = fileItems.map { item ->
                item.calculateSize(applicationContext)
            }.sum()
            // The comparison is strict: items totalling 25 MB are refused when exactly 25 MB is
            // free, while 24 MB would proceed.
            val hasSpace = (availableSpace == -1L) || (totalSize < availableSpace)
            if (hasSpace) {
                val conflictCallback = CopyMoveConfirmCallback(
                    this, destinationPath, fileItems, isCopy
                )
                // The walk starts at index 0 with an empty map, and CopyMoveConfirmCallback
                // receives that map when the walk reaches the end without opening a dialog.
                val fileMap = LinkedHashMap<String, Any>()
                copyFilesRecursive(
                    fileItems,
                    destinationPath,
                    0, fileMap,
                    conflictCallback
                )

            } else {
                val message = getString(R.string.no_space)
                val formatted = java.lang.String.format(
                    message,
                    com.bumptech.glide.d_2.h(totalSize),
                    com.bumptech.glide.d_2.h(availableSpace)
                )
                AppUtils.showToast(this, 1, formatted)
            }
        }

        fun copyFilesRecursive(
            fileItems: java.util.ArrayList<app.files.FileDirItem>,
            destinationPath: String,
            index: Int,
            fileMap: LinkedHashMap<String, Any>,
            onComplete: BooleanCallback
        ) {
            // Walks forward from fileIndex, skipping targets that do not exist. The first existing
            // target opens a conflict dialog, and reaching items.size invokes completion with the
            // map. For example, with items a, b and c where only b exists, a is skipped, b opens
            // the dialog at fileIndex 1, and c is left to CopyMoveItemLoop.
            fun hasConflict(
                items: java.util.ArrayList<app.files.FileDirItem>,
                destPath: String,
                fileIndex: Int,
                map: LinkedHashMap<String, Any>,
                completion: BooleanCallback
            ) {
                if (fileIndex == items.size) {
                    completion.invoke(map)
                    return
                }
                val file = items[fileIndex]
                val targetPath = "$destPath/${file.name}"
                val info = app.files.FileDirItem(
                    path = targetPath,
                    name = file.name,
                    isDirectory = file.isDirectory
                )
                val exists = FileActions.pathExists(this@BaseFileActivity, targetPath)
                if (!exists) {
                    hasConflict(items, destPath, fileIndex + 1, map, completion)
                    return
                }
                // This uses the size of the whole list, not the items remaining, so apply-to-all
                // is offered even when the conflict is the last item of several.
                val hasMultiple = items.size > 1
                // The walk stops here. The index and map go to CopyMoveItemLoop, so continuing
                // with later items is left to that callback.
                ConflictDialogState(
                    activity = this@BaseFileActivity,
                    fileDirItem = info,
                    showApplyToAll = hasMultiple,
                    callback = CopyMoveItemLoop(
                        map,
                        this@BaseFileActivity,
                        items,
                        destPath,
                        completion,
                        info,
                        fileIndex
                    )
                );
            }
            hasConflict(fileItems, destinationPath, index, fileMap, onComplete)
        }

        /**
         * Stores the callback and launches the system delete confirmation under deleteRequestCode.
         * onActivityResult later passes true only for RESULT_OK (-1). When d_2.m() is false the
         * callback gets false at once, and a launch failure shows the exception without calling
         * back.
         */
        fun requestDeleteFiles(uris: ArrayList<Uri>, callback: BooleanCallback) {
            ActivityHelper.prepareStorageAccess(this)
            if (com.bumptech.glide.d_2.m()) {
                pendingResultCallback = callback
                try {
                    val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris)
                    val intentSender = pendingIntent.intentSender
                    startIntentSenderForResult(intentSender, deleteRequestCode, null, 0, 0, 0)
                } catch (ex: Exception) {
                    AppUtils.showException(this, ex)
                }
            } else {
                callback(false)
            }
        }

        /**
         * Adds an increasing counter before the extension until FileActions reports no such path.
         * For example, photo.jpg gives photo(1).jpg and then photo(2).jpg, and notes gives
         * notes(1). The result stays in the original parent folder.
         */
        fun findAvailableFile(originalFile: File): File {
            var counter = 1
            var candidate: File
            while (true) {
                val nameWithoutExt =
                    originalFile.name.lastIndexOf(".").let {
                        // Splits at the last dot, so archive.tar.gz keeps archive.tar as its base
                        // and gz as its extension.
                        if (it != -1) originalFile.name.substring(0, it)
                        else originalFile.name
                    }
                val extension =
                    originalFile.name.substringAfterLast('.', "")
                val newName = if (extension.isEmpty()) String.format("%s(%d)", nameWithoutExt, counter)
                else String.format("%s(%d).%s", nameWithoutExt, counter, extension)
                candidate = File(originalFile.parent, newName)
                counter++
                if (!FileActions.pathExists(this, candidate.absolutePath)) break
            }
            return candidate
        }

        /**
         * Calls back with 0 when the permission is already held. Otherwise it stores the callback
         * and asks with request code 100, and onRequestPermissionsResult answers with 0, 1 or 2.
         */
        fun handlePermission(perm: Int, callback: BooleanCallback) {
            Log.d("Pm12", "handlePermission: $perm")
            // Cleared first so that an earlier, unanswered request cannot receive this one's
            // result.
            permissionCallback = null
            if (AppUtils.hasPermission(this, perm)) {
                callback(0)
            } else {
                permissionCallback = callback
                val permName = AppUtils.getPermissionName(this, perm)
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permName),
                    100
                )
            }
        }

        /**
         * Succeeds at once unless the package name has the checked prefix and no persisted grant
         * matches the tree URI for path. In that case a PermissionRequestRunnable runs on the UI
         * thread and the callback waits in pendingResultCallback for onActivityResult.
         */
        fun checkPersistedPermission(path: String, callback: ConflictConfirmCallback) {
            ActivityHelper.prepareStorageAccess(this)
            if (packageName.startsWith("com.BelmeNex", false)) {
                val targetUri = DocumentFileHelper.getTreeUri(this, path)
                val alreadyHas = contentResolver.persistedUriPermissions.any {
                    it.uri.toString() == targetUri.toString()
                }
                if (alreadyHas) {
                    callback(true)
                } else {
                    runOnUiThread(PermissionRequestRunnable(this, path, 1))
                    pendingResultCallback = callback as BooleanCallback
                }
            } else {
                callback(true)
            }
        }

        fun acceptPath(path: String, callback: BooleanCallback) {
            ActivityHelper.prepareStorageAccess(this)
            callback(true)
        }




        /**
         * Works like checkPersistedPermission but uses the file URI, and it only asks when
         * DocumentFileHelper.needsPermission says so. Every other case calls back true
         * immediately.
         */
        fun checkPathPermission(path: String, callback: BooleanCallback) {
            ActivityHelper.prepareStorageAccess(this)
            if (packageName.startsWith("com.BelmeNex", false)) {
                if (DocumentFileHelper.needsPermission(this, path)) {
                    val targetUri = DocumentFileHelper.getFileUri(this, path)
                    val alreadyHas = contentResolver.persistedUriPermissions.any {
                        it.uri.toString() == targetUri.toString()
                    }
                    if (!alreadyHas) {
                        runOnUiThread(PermissionRequestRunnable(this, path, 0))
                        pendingResultCallback = callback
                        return
                    }
                }
                callback(true)
            } else {
                callback(true)
            }
        }

        /**
         * Follows the same flow as requestDeleteFiles, using writeCallback and writeRequestCode
         * for a MediaStore write request.
         */
        fun requestWriteFiles(uris: ArrayList<Uri>, callback: BooleanCallback) {
            ActivityHelper.prepareStorageAccess(this)
            if (com.bumptech.glide.d_2.m()) {
                writeCallback = callback
                try {
                    val pendingIntent = MediaStore.createWriteRequest(contentResolver, uris)
                    val intentSender = pendingIntent.intentSender
                    startIntentSenderForResult(intentSender, writeRequestCode, null, 0, 0, 0)
                } catch (ex: Exception) {
                    AppUtils.showException(this, ex)
                }
            } else {
                callback(false)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            
            try {
                currentPath.substring(9, 18)
            } catch (_: Exception) {
            }
            
            when (requestCode) {
                303 -> {
                    // Request code 303 runs the stored pendingAction without checking the result
                    // code.
                    pendingAction?.invoke()
                }
                
                writeRequestCode -> {
                    val callback = writeCallback
                    // -1 is RESULT_OK, so any other code, including a cancel, reports false.
                    callback?.invoke(resultCode == -1)
                }
                
                deleteRequestCode -> {
                    val callback = pendingResultCallback
                    callback?.invoke(resultCode == -1)
                }
                
                1003 -> {
                    if (resultCode == -1 && data?.data != null) {
                        val documentUri = data.data
                        val expectedUri = DocumentFileHelper.getFileUri(this, currentPath)
                        Log.d("aj12", "onActivityResult: $documentUri \n $expectedUri \n $currentPath")
                        
                        // Only a pick equal to the file URI built from currentPath is accepted.
                        // Picking any other location counts as a failure and shows a toast.
                        val isMatchingUri = documentUri == expectedUri
                        if (isMatchingUri) {
                            applicationContext.contentResolver.takePersistableUriPermission(
                                data.data!!, 3
                            )
                            // Cleared before invoking, so the callback runs once and a new request
                            // made inside it is not wiped.
                            val callback = pendingResultCallback
                            pendingResultCallback = null
                            callback?.invoke(true)
                        } else {
                            val path = currentPath
                            val model = com.bumptech.glide.e_2.y(
                                this,
                                DocumentFileHelper.getFirstParent(this, path),
                                path
                            )

                            val formattedMessage = getString(R.string.no_write_access, FileActions.getDisplayPath(this, model)
                                )
                            AppUtils.showToast(this, 0, formattedMessage)
                            val callback = pendingResultCallback
                            pendingResultCallback = null
                            callback?.invoke(false)
                        }
                    } else {
                        pendingResultCallback?.invoke(false)
                    }
                }
                
                1008 -> {
                    if (resultCode == -1 && data?.data != null) {
                        val documentUri = data.data
                        // This branch mirrors 1003 but compares against the tree URI and puts
                        // currentPath itself in the message.
                        val expectedUri = DocumentFileHelper.getTreeUri(this, currentPath)
                        
                        val isMatchingUri = documentUri == expectedUri
                        if (isMatchingUri) {
                            applicationContext.contentResolver.takePersistableUriPermission(
                                data.data!!, 3
                            )
                            val callback = pendingResultCallback
                            pendingResultCallback = null
                            callback?.invoke(true)
                        } else {
                            val formattedMessage = getString(R.string.no_write_access, currentPath)
                            AppUtils.showToast(this, 0, formattedMessage)
                            val callback = pendingResultCallback
                            pendingResultCallback = null
                            callback?.invoke(false)
                        }
                    } else {
                        pendingResultCallback?.invoke(false)
                    }
                }
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            
            // Only request code 100 from handlePermission is handled, and only the first
            // permission's result is read.
            if (requestCode == 100 && grantResults.isNotEmpty()) {
                Log.d("Pm12", "onRequestPermissionsResult 01: ${permissions.size}")
                
                val isGranted = (grantResults[0] == 0)
                if (isGranted) {
                    val callback = permissionCallback
                    callback?.invoke(0)
                } else {
                    val shouldShowRationale = shouldShowRequestPermissionRationale(permissions[0])
                    Log.d("Pm12", "onRequestPermissionsResult 02: $shouldShowRationale")
                    // A denial with rationale gives 1, and a denial without rationale gives 2.
                    if (shouldShowRationale) {
                        val callback = permissionCallback
                        callback?.invoke(1)
                    } else {
                        val callback = permissionCallback
                        callback?.invoke(2)
                    }
                }
            }
        }

        /**
         * Static state shared by every activity instance for the life of the process. Callbacks
         * stored here survive activity recreation, and each field holds one pending request at a
         * time.
         */
        companion object {
            var pendingCallback: BooleanCallback? = null
            var pendingAction: Action? = null
            var extraCallback: BooleanCallback? = null
            var pendingResultCallback: BooleanCallback? = null
            var writeCallback: BooleanCallback? = null
            /**
             * These sets keep insertion order, so adding a Long that is already present changes
             * neither the order nor the size.
             */
            val scannedPaths = LinkedHashSet<Long>()
            var mediaFiles: List<SimilarMedia> = ArrayList()
            val visitedPaths = LinkedHashSet<Long>()
            var selectedFiles = java.util.ArrayList<Media>()
            /**
             * Replaced by MediaAlbumAction with the filtered, grouped and sorted album contents.
             */
            var filesToDisplay = java.util.ArrayList<Media>()
            var permissionCallback: BooleanCallback? = null
        }
    }
