/*
 * Reads every album row into Album objects, and also serves as a holder whose four untyped slots
 * and entry map other code fills according to the role it plays. getAlbums is a blocking query. It
 * resolves column indexes by name once, maps each cursor row to an Album, and always closes the
 * cursor and releases the pooled statement. In the dialog role, the slots must be filled before
 * activity or confirmFolder is used, because both cast them without checks.
 */
package app.album

import androidx.appcompat.app.AlertDialog
import androidx.room.RoomDatabase
import app.gallery.action.BaseFileActivity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.lang.ref.ReferenceQueue
import references.WeakEntry

/**
 * The query below and the three statement objects all share this one RoomDatabase, each object
 * built with a second argument of 0.
 */
class AlbumDao2(private val __db: RoomDatabase) {
    // The album statements that callers run inside their own transactions.
    @JvmField val database: RoomDatabase = __db
    @JvmField val albumInsertionAdapter = TagMediaDao(__db, 0)
    @JvmField val albumDeletionAdapter = AlbumDao(__db, 0)
    @JvmField val albumUpdateMediaId = AlbumUpdateStatement(__db, 0)

    // The new-folder dialog role: primary holds the activity, secondary the parent path, tertiary
    // the callback given the new folder's path, and quaternary the dialog.
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null

    /**
     * Throws a ClassCastException if primary is null or holds anything other than a
     * BaseFileActivity.
     */
    val activity: BaseFileActivity
        get() = primary as BaseFileActivity

    /**
     * Calls the callback in tertiary with the chosen path, then dismisses the dialog. A null or
     * non-function tertiary throws before the dismiss runs, so the dialog stays open.
     */
    @Suppress("UNCHECKED_CAST")
    fun confirmFolder(dialog: AlertDialog, path: String) {
        (tertiary as (String) -> Unit)(path)
        dialog.dismiss()
    }

    /**
     * Returns a new list of every Album row in the order SQLite yields them, since the query has
     * no ORDER BY. An empty table gives an empty list.
     */
    fun getAlbums(): ArrayList<Album> {
        val _sql = "SELECT * FROM Album"
        val _statement = RoomSQLiteQuery.acquire(_sql,0)
        // Throws if called inside a suspending transaction, since this read blocks the calling
        // thread.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // A missing column throws an IllegalArgumentException here, before any row is read,
            // rather than reading the wrong field.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "thumb")
            val _cursorIndexOfThumb2 = getColumnIndexOrThrow(_cursor, "thumb2")
            val _cursorIndexOfThumb3 = getColumnIndexOrThrow(_cursor, "thumb3")
            val _cursorIndexOfThumb4 = getColumnIndexOrThrow(_cursor, "thumb4")
            val _cursorIndexOfPath = getColumnIndexOrThrow(_cursor, "path")
            val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
            val _cursorIndexOfSize = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor,
                    "last_modified")
            val _cursorIndexOfDateTaken = getColumnIndexOrThrow(_cursor, "date_taken")
            val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type_t1")
            val _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "width_t1")
            val _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "height_t1")
            val _cursorIndexOfMediaId = getColumnIndexOrThrow(_cursor, "mediaid_t1")
            // Presized to the row count, e.g. a cursor over 12 rows gives capacity 12.
            val _result = ArrayList<Album>(_cursor.count)
            while (_cursor.moveToNext()) {
                // A NULL id stays null, which matches Album's nullable id.
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpThumb: String?
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb)
                }
                val _tmpThumb2: String?
                if (_cursor.isNull(_cursorIndexOfThumb2)) {
                    _tmpThumb2 = null
                } else {
                    _tmpThumb2 = _cursor.getString(_cursorIndexOfThumb2)
                }
                val _tmpThumb3: String?
                if (_cursor.isNull(_cursorIndexOfThumb3)) {
                    _tmpThumb3 = null
                } else {
                    _tmpThumb3 = _cursor.getString(_cursorIndexOfThumb3)
                }
                val _tmpThumb4: String?
                if (_cursor.isNull(_cursorIndexOfThumb4)) {
                    _tmpThumb4 = null
                } else {
                    _tmpThumb4 = _cursor.getString(_cursorIndexOfThumb4)
                }
                val _tmpPath: String?
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath)
                }
                // The numeric columns are read with no null check, unlike the text columns above.
                val _tmpCount: Int
                _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                val _tmpSize: Long
                _tmpSize = _cursor.getLong(_cursorIndexOfSize)
                val _tmpLastModified: Long
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
                val _tmpDateTaken: Long
                _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken)
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpWidth: Int
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
                val _tmpHeight: Int
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
                val _tmpMediaId: Long
                _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId)
                // A NULL in name, any thumb or path makes !! throw a NullPointerException, which
                // stops the whole read and returns no partial list.
                _result.add(Album(_tmpId,_tmpName!!,_tmpThumb!!,_tmpThumb2!!,_tmpThumb3!!,
                        _tmpThumb4!!,_tmpPath!!,_tmpCount,_tmpSize,_tmpLastModified,
                        _tmpDateTaken,_tmpType,_tmpWidth,_tmpHeight,_tmpMediaId))
            }
            return _result
        } finally {
            // Runs on success and on any exception, including the !! failures, so the cursor is
            // always closed and the statement handed back.
            _cursor.close()
            _statement.release()
        }
    }

    // In the weak-entry role tertiary holds the ReferenceQueue that ActionRunner case 18 drains.
    @JvmField val activeEntries = HashMap<Any, WeakEntry>()

    /** Drops a cleared entry, unless its key was taken over by a newer one. */
    @Synchronized
    fun removeEntry(entry: WeakEntry) {
        // === compares references, so an entry that was cleared after being replaced, even by an
        // equal object, leaves the newer mapping in place. The lock is this instance, so the check
        // and the remove are atomic only against code that also synchronizes on it.
        if (activeEntries[entry.key] === entry) {
            activeEntries.remove(entry.key)
        }
    }
}
