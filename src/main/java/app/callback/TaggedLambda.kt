/*
 * Bundles several unrelated one-argument callbacks into one class. The tag passed to the
 * constructor picks a branch of invoke, and target is cast to whatever that branch needs, so a tag
 * paired with the wrong kind of target fails with a ClassCastException only when the lambda is
 * called. The branches slice strings, start a copy or move, handle a permission result, format
 * collection and map elements, scan files and collect path-to-id pairs from a cursor.
 */
package app.callback

import android.database.Cursor
import android.os.Build
import android.util.Log

import com.BelmeNex.R
import com.BelmeNex.activity.ActivityCopyMove
import com.BelmeNex.activity.Activity_G_Album

import app.gallery.action.AlbumResetAction

import app.storage.FileActions

import kotlin.jvm.internal.Lambda

import app.files.FileDirItem

import app.transfer.TransferSession

import ui.PermissionDialog
import app.dialog.ResultHandler

/**
 * One-argument function whose behaviour is picked by [tag]; [target] is the object it works on.
 */
class TaggedLambda(@JvmField val target: Any?, @JvmField val tag: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns a String for tags 0, 3 and 4 and Unit for the others; any tag above 5, or a negative
     * one, falls into the cursor branch.
     */
    override fun invoke(p0: Any?): Any? {
        // Permission request mode, left at 2 unless tag 2 runs on API 33 or later.
        var requestMode = 2
        val unitValue = Unit
        val obj = target
        when (tag) {
            0 -> {
                val range = p0 as IntRange
                // The range end is inclusive, so last + 1 is passed as the exclusive end:
                // "gallery" with 1..3 gives "all".
                return (obj as String).subSequence(range.first, range.last + 1).toString()
            }
            1 -> {
                val destination = p0 as String
                // p0 is the chosen destination path; the copy or move itself is done by
                // ActivityCopyMove.copyMoveTo.
                ActivityCopyMove.copyMoveTo(obj as ActivityCopyMove, destination)
                return unitValue
            }
            2 -> {
                val intValue = (p0 as Number).toInt()
                Log.d("Pm12", "checkPermission: $intValue")
                val album = obj as Activity_G_Album
                // A result of 0 loads the albums, 1 asks for permission again and 2 shows the
                // explanation dialog; any other value does nothing.
                if (intValue == 0) {
                    album.loadAlbums()
                } else if (intValue == 1) {
                    // The retry is a new tag-2 lambda on the same activity, so the next permission
                    // result comes back into this branch.
                    val retry = TaggedLambda(album, 2)
                    if (Build.VERSION.SDK_INT >= 33) {
                        requestMode = 4
                    }
                    album.handlePermission(requestMode, ResultHandler(3, retry, album))
                } else if (intValue == 2) {
                    val title = album.getString(R.string.txt_permission_title)
                    val description = album.getString(R.string.txt_permission_desc)
                    val positiveAction = AlbumResetAction(album, 1)
                    val negativeAction = AlbumResetAction(album, 2)
                    // The positive and negative buttons get AlbumResetAction variants 1 and 2.
                    PermissionDialog(album, title, description, positiveAction, negativeAction)
                }
                return unitValue
            }
            3 -> {
                // The check is by identity, so an element that equals the collection without being
                // it is still printed with toString.
                if (p0 === (obj as AbstractCollection<*>)) {
                    return "(this Collection)"
                }
                return p0.toString()
            }
            4 -> {
                val map = obj as AbstractMap<*, *>
                val entry = p0 as Map.Entry<*, *>
                // A key or value that is the map itself is printed as "(this Map)"
                val key = if (entry.key === map) "(this Map)" else entry.key.toString()
                val value = if (entry.value === map) "(this Map)" else entry.value.toString()
                return "$key=$value"
            }
            5 -> {
                // Nothing is scanned when p0 is false.
                if (p0 as Boolean) {
                    val session = obj as TransferSession
                    for (item in session.fileItems) {
                        FileActions.scanFile(session.context, (item as FileDirItem).path, null)
                    }
                }
                return unitValue
            }
            else -> {
                val cursor = p0 as Cursor
                try {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    // Rows whose id is 0 are left out of the map.
                    if (id != 0L) {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                        @Suppress("UNCHECKED_CAST")
                        val hashMap = obj as HashMap<String, Long>
                        // If the same path appears twice, the id from the later row replaces the
                        // earlier one.
                        hashMap.put(path, id)
                    }
                } catch (e: Exception) {
                    // Rows that cannot be read are skipped
                }
                return unitValue
            }
        }
    }
}
