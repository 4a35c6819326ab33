package app.dialog

import android.content.Context
import androidx.room.RoomDatabase
import app.album.RecordInsertionAdapter
import app.album.MediaItem
import gallery.util.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Rescan of an album that was already stored: the folder's media as found now (after the type
 * filter) that differ from the stored rows are written over them, in one transaction, the way a
 * new album's media are stored; unchanged rows keep their tags. folderMedia is the folder's
 * unfiltered list; completion is unused and may be null.
 */
class ScanCoroutine(
    private val context: Context,
    private val folderPath: String?,
    private val folderMedia: ArrayList<MediaItem>,
    private val filteredMedia: ArrayList<MediaItem>,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mediaDao = AppHelpers.getFolderDao(context)
        val mediaDatabase = mediaDao.database as RoomDatabase
        mediaDatabase.beginTransaction()
        try {
            val stored = mediaDao.getByParent(folderPath)
            (mediaDao.insertAdapter as RecordInsertionAdapter).insert(filteredMedia.filter { it !in stored })
            mediaDatabase.setTransactionSuccessful()
        } finally {
            mediaDatabase.endTransaction()
        }
    }
}
