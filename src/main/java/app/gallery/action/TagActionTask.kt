/*
 * Runs one of several blocking database or file jobs chosen by type and returns Unit, posting
 * results to the UI with runOnUiThread. Types 0, 4 and the default insert a TagModel when its key
 * is not yet stored. They differ only in the owner and in the runnable used for a duplicate. Type
 * 1 loads the tags linked to a media item. Type 2 unlinks one tag and clears the item's tagged
 * flag when none remain. Type 3 moves files into a directory using per-file conflict choices.
 */
package app.gallery.action

import android.app.Activity
import android.app.Dialog
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.album.AlbumUpdateStatement
import app.album.MediaItem
import databinding.ItemTagBinding
import app.files.FileDirItem
import app.gallery.ToastRunnable
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.TagAdapter
import app.gallery.SelectionToastRunnable as TagExistsRunnable
import app.gallery.media.TagListTypeToken
import gallery.util.AppHelpers
import app.storage.FileActions
import util.MainThreadRunnable
import app.tags.TagModel
import com.BelmeNex.activity.Activity_G_Preivew
import com.google.gson.Gson
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The five object fields are untyped slots whose meaning depends on type. invoke casts them, so
 * slots that do not match the type throw ClassCastException when the task runs.
 */
class TagActionTask : Lambda<Any>, () -> Any {
    @JvmField
    val type: Int

    @JvmField
    val owner: Any?

    @JvmField
    val key: Serializable?

    @JvmField
    val item: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val target: Any?

    constructor(owner: Any?, key: Serializable?, item: Any?, extra: Serializable?, target: Any?, type: Int) : super(0) {
        this.type = type
        this.owner = owner
        this.key = key
        this.item = item
        this.extra = extra
        this.target = target
    }

    /**
     * This constructor fixes type 1 and places the result ref in key, the media in item, the
     * binding in extra and the adapter in target, matching the casts in that branch.
     */
    constructor(
        tagsRef: Ref.ObjectRef<*>,
        preivew: Activity_G_Preivew,
        media: MediaItem,
        binding: ItemTagBinding,
        adapter: TagAdapter
    ) : super(0) {
        this.type = 1
        this.key = tagsRef
        this.owner = preivew
        this.item = media
        this.extra = binding
        this.target = adapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val p0 = owner as Activity_G_Preivew
                // Existence is checked by the key string alone, while the record written is the
                // TagModel in item.
                val exists = AppHelpers.getThumbnailDao(p0.applicationContext).tagExists(key as String)
                Log.d("Tag12", "editNewTag: $exists")
                if (!exists) {
                    // After the insert, the callback in extra receives true and the dialog in
                    // target is dismissed, both on the thread running this task.
                    AppHelpers.getThumbnailDao(p0.applicationContext).insertTag(item as TagModel)
                    (extra as (Any?) -> Any?).invoke(true)
                    (target as Dialog).dismiss()
                } else {
                    // A duplicate key inserts nothing and leaves the dialog open.
                    p0.runOnUiThread(PreviewUpdateRunnable(p0, 2))
                }
                return Unit
            }
            1 -> {
                val p0: Activity = owner as Activity_G_Preivew
                val dao = AppHelpers.getLabelDao(p0)
                val mediaId = (item as MediaItem).id
                // The single placeholder takes the media id. A null id binds NULL, and because =
                // NULL never matches in SQL, that case yields an empty list.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM Tag INNER JOIN TagMedia ON TagMedia.tag_id = Tag.tag_id WHERE TagMedia.mediaid= ?",
                    1
                )
                if (mediaId == null) {
                    query.bindNull(1)
                } else {
                    query.bindLong(1, mediaId)
                }
                val database = dao.first as RoomDatabase
                database.assertNotSuspendingTransaction()
                var mediaList: List<Long>? = null
                // The cursor and pooled query are released in finally, so a missing column, which
                // makes getColumnIndexOrThrow throw, still closes them.
                val cursor = query(database, query, false, null)
                val tags = try {
                    val tagIdIndex = getColumnIndexOrThrow(cursor, "tag_id")
                    val displayNameIndex = getColumnIndexOrThrow(cursor, "display_name")
                    val tagIndex = getColumnIndexOrThrow(cursor, "tag")
                    val mediaListIndex = getColumnIndexOrThrow(cursor, "mediaList")
                    val result = ArrayList<TagModel>(cursor.count)
                    while (cursor.moveToNext()) {
                        val tagId: Int? = if (cursor.isNull(tagIdIndex)) null else cursor.getInt(tagIdIndex)
                        val displayName: String? = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
                        val tag: String? = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                        val mediaJson: String? = if (cursor.isNull(mediaListIndex)) null else cursor.getString(mediaListIndex)
                        if (mediaJson != null) {
                            // The mediaList column holds a JSON array of ids decoded by Gson; for
                            // example, [3,7] becomes a list holding 3 and 7.
                            mediaList = Gson().fromJson<List<Long>>(mediaJson, TagListTypeToken().type)
                        }
                        @Suppress("UNCHECKED_CAST")
                        result.add(TagModel(tagId, displayName!!, tag!!, mediaList as MutableList<out MediaItem>?))
                        // The list is reset for each row so a row with a null mediaList does not
                        // reuse the previous row's list.
                        mediaList = null
                    }
                    result
                } finally {
                    cursor.close()
                    query.release()
                }
                val tagsRef = key as Ref.ObjectRef<Any?>
                // The list is stored in the caller's ref before the UI runnable is posted.
                tagsRef.element = tags
                p0.runOnUiThread(MainThreadRunnable(tagsRef, extra as ItemTagBinding, target as TagAdapter, 17))
                return Unit
            }
            2 -> {
                val p0 = owner as Activity_G_Preivew
                val dao = AppHelpers.getLabelDao(p0)
                val media = key as MediaItem
                val mediaId = media.id
                val tagModel = item as TagModel
                val tagId = tagModel.id
                // Statement argument 1 is the media id and argument 2 is the tag id, each bound as
                // NULL when missing.
                val database = dao.first as RoomDatabase
                database.assertNotSuspendingTransaction()
                val deleteStatement: SharedSQLiteStatement = dao.third as AlbumUpdateStatement
                val statement: SupportSQLiteStatement = deleteStatement.acquire()
                var stillTagged = true
                if (mediaId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, mediaId)
                }
                if (tagId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, tagId.toLong())
                }
                // The transaction is marked successful only if executeUpdateDelete returns. The
                // statement goes back to its SharedSQLiteStatement in finally either way.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    deleteStatement.release(statement)
                }
                ((extra as Ref.ObjectRef<*>).element as ArrayList<Any?>).remove(tagModel)
                // The line above drops the tag from the in-memory list in extra's ref, removing
                // only the first element equal to it.
                val existsDao = AppHelpers.getLabelDao(p0)
                val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM TagMedia WHERE mediaid = ?)", 1)
                val currentMediaId = media.id
                if (currentMediaId == null) {
                    query.bindNull(1)
                } else {
                    query.bindLong(1, currentMediaId)
                }
                val existsDatabase = existsDao.first as RoomDatabase
                existsDatabase.assertNotSuspendingTransaction()
                val cursor = query(existsDatabase, query, false, null)
                try {
                    // EXISTS yields 1 or 0, and a missing row counts as 0.
                    if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                        stillTagged = false
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                // The media lost its last tag
                if (!stillTagged) {
                    // Removing tag A from media tagged A and B leaves B, so EXISTS gives 1 and the
                    // flag stays. Removing the only tag gives 0, so the stored flag and
                    // media.tagged both become 0.
                    AppHelpers.getFolderDao(p0).updateTagById(currentMediaId, 0)
                    media.tagged = 0
                }
                p0.runOnUiThread(TagRemovedUpdater(target as ItemTagBinding, stillTagged, p0))
                return Unit
            }
            3 -> {
                // For this job, owner is the list of FileDirItem to move, key the destination
                // directory, item the conflict choices, extra the skipped counter and target the
                // activity.
                val items = owner as ArrayList<*>
                val movedPaths = ArrayList<String>(items.size)
                val destination = key as String
                val destinationDir = File(destination)
                val skipped = extra as Ref.IntRef
                val activity = target as BaseFileActivity
                for (entry in items) {
                    val fileItem = entry as FileDirItem
                    var newFile = File(destinationDir, fileItem.name)
                    if (newFile.exists()) {
                        val conflictResolutions = item as LinkedHashMap<String?, Int>
                        // A choice of 1 only decrements the counter and keeps the existing file,
                        // so the rename check below fails and the item is not moved. A choice of 4
                        // switches to the File returned by findAvailableFile. Any other choice
                        // deletes the existing file so the move replaces it.
                        if (com.bumptech.glide.d_2.i(conflictResolutions, newFile.absolutePath) == 1) {
                            skipped.element--
                        } else if (com.bumptech.glide.d_2.i(conflictResolutions, newFile.absolutePath) == 4) {
                            newFile = activity.findAvailableFile(newFile)
                        } else {
                            newFile.delete()
                        }
                    }
                    val oldPath = fileItem.path
                    // If the destination still exists or renameTo returns false, the item is
                    // neither added to movedPaths nor rescanned.
                    if (!newFile.exists() && File(oldPath).renameTo(newFile)) {
                        // keep_last_modified defaults to true; when it is off, the moved file's
                        // timestamp is set to now.
                        if (!activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
                                .getBoolean("keep_last_modified", true)
                        ) {
                            newFile.setLastModified(System.currentTimeMillis())
                        }
                        movedPaths.add(newFile.absolutePath)
                        FileActions.rescanPath(activity, oldPath, null)
                    }
                }
                // The moved paths, counter and destination are passed to a runnable posted on the
                // UI thread once the whole loop ends.
                activity.runOnUiThread(com.inmobi.sdk.b(movedPaths, activity, skipped, destination))
                return Unit
            }
            4 -> {
                val adapter = owner as MediaAdapter2
                val exists = AppHelpers.getThumbnailDao(adapter.activity).tagExists(key as String)
                Log.d("Tag12", "editNewTag: $exists")
                val activity = adapter.activity
                if (!exists) {
                    AppHelpers.getThumbnailDao(activity).insertTag(item as TagModel)
                    (extra as (Any?) -> Any?).invoke(true)
                    (target as Dialog).dismiss()
                } else {
                    // This is the MediaAdapter2 variant of type 0, and a duplicate posts
                    // TagExistsRunnable with 0.
                    activity.runOnUiThread(TagExistsRunnable(adapter, 0))
                }
                return Unit
            }
            else -> {
                val adapter = owner as MediaGridAdapter2
                val exists = AppHelpers.getThumbnailDao(adapter.activity).tagExists(key as String)
                Log.d("Tag12", "editNewTag: $exists")
                val activity = adapter.activity
                if (!exists) {
                    AppHelpers.getThumbnailDao(activity).insertTag(item as TagModel)
                    (extra as (Any?) -> Any?).invoke(true)
                    (target as Dialog).dismiss()
                } else {
                    // This is the MediaGridAdapter2 variant, and a duplicate posts ToastRunnable
                    // with 0.
                    activity.runOnUiThread(ToastRunnable(0, adapter))
                }
                return Unit
            }
        }
    }
}
