package app.storage

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.files.FileDirItem
import app.util.AppUtils
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import storage.DocumentFileHelper
import java.io.File

/**
 * File operations on paths. On Android 11 and up the Android/data and Android/obb folders of the
 * internal storage are "restricted": they are reached only through the storage documents provider
 * with a tree the user granted, so those paths go through document ids here.
 */
object FileActions {

    /** The primary shared storage, e.g. /storage/emulated/0. */
    @JvmStatic
    fun getDefaultInternalStoragePath(context: Context): String {
        return Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
    }

    /** The internal storage path, as stored in the settings. */
    @JvmStatic
    fun getInternalPath(context: Context): String {
        return AppUtils.getInternalStoragePath(context)
    }

    @JvmStatic
    fun getStoragePath(context: Context): String {
        return getInternalPath(context)
    }

    /** True for a path under Android/data or Android/obb of the internal storage on Android 11+. */
    @JvmStatic
    fun isRestrictedPath(context: Context, path: String): Boolean {
        if (!d_2.m()) return false
        val relative = DocumentFileHelper.relativePath(context, path) ?: return false
        return relative == "Android/data" || relative == "Android/obb" ||
            relative.startsWith("Android/data/") || relative.startsWith("Android/obb/")
    }

    @JvmStatic
    fun isDocumentUri(context: Context, path: String): Boolean {
        return isRestrictedPath(context, path)
    }

    @JvmStatic
    fun isDocumentPath(context: Context, path: String): Boolean {
        return isRestrictedPath(context, path)
    }

    @JvmStatic
    fun isProtected(context: Context, path: String): Boolean {
        return isRestrictedPath(context, path)
    }

    /** Document id of [path] on its volume, e.g. "primary:Android/data/x". */
    @JvmStatic
    fun getDocumentId(context: Context, path: String): String {
        return DocumentFileHelper.documentId(context, path)
    }

    /** The granted tree of the restricted folder holding [path]: Android/data or Android/obb. */
    @JvmStatic
    fun getTreeUriString(context: Context, path: String): String {
        val relative = DocumentFileHelper.relativePath(context, path) ?: ""
        val folder = if (relative.startsWith("Android/obb")) "Android/obb" else "Android/data"
        return DocumentsContract.buildTreeDocumentUri(DocumentFileHelper.AUTHORITY, "primary:$folder").toString()
    }

    @JvmStatic
    fun getDocumentUriString(context: Context, path: String): String {
        return getTreeUriString(context, path)
    }

    /** Document uri of [path] inside its granted tree. */
    @JvmStatic
    fun getTreeUri(context: Context, path: String): Uri {
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(getTreeUriString(context, path)), getDocumentId(context, path))
    }

    /** Whether [path] exists, through the documents provider for a restricted path. */
    @JvmStatic
    fun isAccessible(context: Context, path: String): Boolean {
        if (!isRestrictedPath(context, path)) return File(path).exists()
        return try {
            context.contentResolver.query(getTreeUri(context, path), arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)?.use {
                it.count > 0
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun pathExists(context: Context, path: String): Boolean {
        return isAccessible(context, path)
    }

    /** Creates the folder [path] (and its missing parents) in the granted tree. */
    @JvmStatic
    fun createDocumentDir(context: Context, path: String): Boolean {
        if (isAccessible(context, path)) return true
        val parent = e_2.A(path)
        if (!isAccessible(context, parent) && !createDocumentDir(context, parent)) return false
        return try {
            val treeUri = Uri.parse(getTreeUriString(context, path))
            val parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, getDocumentId(context, parent))
            DocumentsContract.createDocument(context.contentResolver, parentUri, DocumentsContract.Document.MIME_TYPE_DIR, e_2.w(path)) != null
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun createFolder(context: Context, path: String): Boolean {
        return createDocumentDir(context, path)
    }

    /** Size of a document, or of all documents under it when it is a folder. */
    @JvmStatic
    fun getDocumentSize(context: Context, treeUri: Uri, documentId: String): Long {
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
        val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_SIZE)
        try {
            context.contentResolver.query(documentUri, projection, null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return 0L
                if (cursor.getString(1) != DocumentsContract.Document.MIME_TYPE_DIR) return cursor.getLong(2)
            }
            var total = 0L
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
            context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    total += if (cursor.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR) {
                        getDocumentSize(context, treeUri, cursor.getString(0))
                    } else {
                        cursor.getLong(2)
                    }
                }
            }
            return total
        } catch (e: Exception) {
            return 0L
        }
    }

    /** The media store table that holds files of every type. */
    @JvmStatic
    fun getUri(context: Context, path: String): Uri {
        return MediaStore.Files.getContentUri("external")
    }

    /** Media store uris of the items, for a write request. Items the media store lacks are left out. */
    @JvmStatic
    fun filterWritable(context: Context, items: List<FileDirItem>): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
        val filesUri = getUri(context, "")
        for (item in items) {
            try {
                context.contentResolver.query(filesUri, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + " = ?", arrayOf(item.path), null)?.use {
                    if (it.moveToFirst()) uris.add(ContentUris.withAppendedId(filesUri, it.getLong(0)))
                }
            } catch (e: Exception) {
            }
        }
        return uris
    }

    /** Removes the media store rows of those [paths] whose files no longer exist, then runs [callback]. */
    @JvmStatic
    fun deleteFileEntries(context: Context, paths: List<String>, callback: (() -> Any?)?) {
        for (path in paths) {
            if (File(path).exists()) continue
            try {
                context.contentResolver.delete(getUri(context, path), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path))
            } catch (e: Exception) {
            }
        }
        callback?.invoke()
    }

    /** Removes the media store row of a deleted [path], then runs [callback]. */
    @JvmStatic
    fun removeEntry(context: Context, path: String, callback: (() -> Any?)?) {
        deleteFileEntries(context, listOf(path), callback)
    }

    /** Has the media scanner read [paths] again; [callback] runs once all are scanned. */
    @JvmStatic
    fun scanPaths(context: Context, paths: List<String>, callback: (() -> Any?)?) {
        if (paths.isEmpty()) {
            callback?.invoke()
            return
        }
        var remaining = paths.size
        MediaScannerConnection.scanFile(context.applicationContext, paths.toTypedArray(), null) { _, _ ->
            synchronized(this) {
                remaining--
                if (remaining == 0) callback?.invoke()
            }
        }
    }

    @JvmStatic
    fun scanFile(context: Context, path: String, callback: (() -> Any?)?) {
        scanPaths(context, listOf(path), callback)
    }

    @JvmStatic
    fun rescanPath(context: Context, path: String, callback: (() -> Any?)?) {
        scanPaths(context, listOf(path), callback)
    }

    /** [path] with the internal storage shown by its folder name only. */
    @JvmStatic
    fun getDisplayPath(context: Context, path: String): String {
        val internal = getInternalPath(context)
        return if (path.startsWith(internal)) path.substring(internal.length).trimStart('/') else path
    }

    /** A destination must be an existing folder, or a restricted folder reached through its tree. */
    @JvmStatic
    fun isValidDestination(context: Context, path: String): Boolean {
        return path.isNotEmpty() && (isRestrictedPath(context, path) || File(path).isDirectory)
    }
}
