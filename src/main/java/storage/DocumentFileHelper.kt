package storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.storage.FileActions
import app.util.AppUtils
import com.bumptech.glide.e_2

/**
 * Storage Access Framework helpers. A path lives on a volume: the internal storage (document ids
 * "primary:...") or a removable one mounted as /storage/XXXX-XXXX (ids "XXXX-XXXX:..."). Paths on a
 * removable volume, and the restricted Android/data and Android/obb folders, are written through
 * the storage documents provider with a tree the user granted.
 */
object DocumentFileHelper {

    const val AUTHORITY = "com.android.externalstorage.documents"

    private fun volumeRoot(context: Context, path: String): String? {
        val internal = AppUtils.getInternalStoragePath(context).trimEnd('/')
        if (path == internal || path.startsWith("$internal/")) return internal
        val parts = path.split('/')
        // "/storage/XXXX-XXXX/..." splits into "", "storage", "XXXX-XXXX", ...
        if (parts.size >= 3 && parts[1] == "storage" && parts[2].isNotEmpty() && parts[2] != "emulated" && parts[2] != "self") {
            return "/storage/" + parts[2]
        }
        return null
    }

    private fun volumeId(context: Context, path: String): String {
        val root = volumeRoot(context, path) ?: return "primary"
        return if (root == AppUtils.getInternalStoragePath(context).trimEnd('/')) "primary" else root.substringAfterLast('/')
    }

    /** [path] relative to its volume root, without leading slash; null off any known volume. */
    @JvmStatic
    fun relativePath(context: Context, path: String): String? {
        val root = volumeRoot(context, path) ?: return null
        return path.substring(root.length).trim('/')
    }

    @JvmStatic
    fun documentId(context: Context, path: String): String {
        return volumeId(context, path) + ":" + (relativePath(context, path) ?: "")
    }

    /** True for a path on a removable volume. */
    @JvmStatic
    fun isDocumentPath(context: Context, path: String): Boolean {
        val root = volumeRoot(context, path) ?: return false
        return root != AppUtils.getInternalStoragePath(context).trimEnd('/')
    }

    @JvmStatic
    fun isSafPath(context: Context, path: String): Boolean {
        return isDocumentPath(context, path) || FileActions.isRestrictedPath(context, path)
    }

    /**
     * The folder the user is asked to grant for [path], relative to its volume: the app folder
     * under Android/data or Android/obb for a restricted path (e.g. "Android/data/com.x"), else the
     * volume root (empty).
     */
    @JvmStatic
    fun getFirstParent(context: Context, path: String): String {
        val relative = relativePath(context, path) ?: return ""
        if (FileActions.isRestrictedPath(context, path)) {
            return relative.split('/').take(3).joinToString("/")
        }
        return ""
    }

    /** Tree uri of the folder to grant for [path]. */
    @JvmStatic
    fun getTreeUri(context: Context, path: String): Uri {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, volumeId(context, path) + ":" + getFirstParent(context, path))
    }

    /** Tree uri of [path] itself. */
    @JvmStatic
    fun getFileUri(context: Context, path: String): Uri {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId(context, path))
    }

    /** Document uri of [path] inside its granted tree. */
    @JvmStatic
    fun getDocumentUri(context: Context, path: String): Uri {
        return DocumentsContract.buildDocumentUriUsingTree(getTreeUri(context, path), documentId(context, path))
    }

    @JvmStatic
    fun needsPermission(context: Context, path: String): Boolean {
        return isSafPath(context, path)
    }

    @JvmStatic
    fun requiresPermission(context: Context, path: String): Boolean {
        return isSafPath(context, path) &&
            context.contentResolver.persistedUriPermissions.none { it.uri == getTreeUri(context, path) }
    }

    private fun createDocument(context: Context, path: String, mimeType: String): Boolean {
        return try {
            val parentUri = DocumentsContract.buildDocumentUriUsingTree(getTreeUri(context, path), documentId(context, e_2.A(path)))
            DocumentsContract.createDocument(context.contentResolver, parentUri, mimeType, e_2.w(path)) != null
        } catch (e: Exception) {
            false
        }
    }

    /** Creates the folder [path]; its parent must exist. */
    @JvmStatic
    fun createDirectory(context: Context, path: String): Boolean {
        return createDocument(context, path, DocumentsContract.Document.MIME_TYPE_DIR)
    }

    /** Creates the file [path] so that it can be opened for writing. */
    @JvmStatic
    fun createDirectoryForPath(context: Context, path: String): Boolean {
        return createDocument(context, path, e_2.z(path))
    }

    /** Whether the folder [path] is there once access was granted, creating it when missing. */
    @JvmStatic
    fun canAccess(context: Context, path: String): Boolean {
        if (FileActions.isAccessible(context, path)) return true
        return if (FileActions.isRestrictedPath(context, path)) FileActions.createDocumentDir(context, path) else createDirectory(context, path)
    }

    /** On Android 11 and up moving and editing media goes through a media store write request. */
    @JvmStatic
    fun requiresSafAccess(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    /**
     * Whether the app may manage media (Android 12 and up). The system then grants delete and
     * write requests without asking, so the app asks for confirmation itself.
     */
    @JvmStatic
    fun hasStorageAccess(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= 31 && MediaStore.canManageMedia(context)
    }

    @JvmStatic
    fun needsConfirmation(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun isDeleteConfirmationEnabled(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun hasFileAccess(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun hasPermission(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun isDocumentAccessRequired(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun check(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun isDataObtained(context: Context): Boolean = hasStorageAccess(context)

    @JvmStatic
    fun canDeleteDirectly(context: Context): Boolean = hasStorageAccess(context)
}
