package app.files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.c_2
import app.storage.FileActions
import java.io.File
import java.io.Serializable

class FileDirItem(
    val path: String, val name: String?, val isDirectory: Boolean = false,
    val children: Int = 0, var size: Long = 0L, val modified: Long = 0L
) : Serializable {
    /**
     * Fixed at 0 for every instance and not set by the constructor; only toString reads it.
     */
    val mediaStoreId = 0L

    fun calculateSize(context: Context): Long {
        when {
            FileActions.isDocumentPath(context, path) -> {
                val documentUri = Uri.parse(FileActions.getDocumentUriString(context, path))
                return FileActions.getDocumentSize(context, documentUri, FileActions.getDocumentId(context, path))
            }
            path.startsWith("content://") -> {
                return try {
                    // Counts the bytes by reading the whole stream 8192 at a time, e.g. 20000
                    // bytes arrive as 8192, 8192 and 3616 before -1 ends the loop; a null stream
                    // gives 0.
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { input ->
                        var total = 0L
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            total += read
                        }
                        total
                    } ?: 0L
                } catch (e: Exception) {
                    // If opening or reading throws, the SIZE column of the first row is queried
                    // instead; an empty cursor or a second failure gives 0.
                    val uri = Uri.parse(path)
                    val projection = arrayOf(MediaStore.MediaColumns.SIZE)

                    try {
                        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                                // Returns from calculateSize itself; use still closes the cursor.
                                return size
                            }
                        }
                    } catch (e: Exception) {
                    }
                    0L
                }
            }
            else -> {
                val file = File(path)
                // Folders are measured by c_2.k; files use File.length, which is 0 for a path that
                // does not exist.
                return if (file.isDirectory) c_2.k(file) else file.length()
            }
        }
    }

    override fun toString(): String {
        return "FileDirItem(path=$path, name=$name, isDirectory=$isDirectory, children=$children, " +
                "size=$size, modified=$modified, mediaStoreId=$mediaStoreId)"
    }
}
