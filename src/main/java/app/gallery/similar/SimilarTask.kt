/*
 * Runs one of three background jobs chosen by kind and reports to a listener kept in payload.
 * Kinds 0 and 1 prune stored groups whose media list is empty or names a missing file, then reload
 * the store and hand the list to a GroupListPresenter. Kind 2, set by the two-argument
 * constructor, groups images that share an md5 value, saves each new group through the media DAO
 * and reports progress and saved groups to a ScanListener. AsyncTask runs onPreExecute and
 * onPostExecute on the UI thread, bracketing the work with the listener's start and finish
 * callbacks. doInBackground dereferences activity with !!, so it must be set first.
 */
package app.gallery.similar

import android.app.Activity
import android.os.AsyncTask
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.album.RecordInsertionAdapter
import app.gallery.media.GroupConverter
import app.gallery.media.GroupListPresenter
import app.gallery.media.MediaFilter
import app.gallery.media.ScanListener
import app.gallery.media.SimilarMedia
import app.groups.ExactSimilarGroup
import app.sort.ItemComparator
import app.album.MediaItem as Media
import app.gallery.media.IndividualGroup
import gallery.util.AppHelpers
import java.io.File
import java.util.Collections
import java.util.stream.Collectors

class SimilarTask : AsyncTask<Any?, Any?, Any?> {
    var activity: Activity? = null
    /**
     * Checked before each duplicate group in kind 2 and forwarded to the finishing callbacks; only
     * code outside this class can set it to true.
     */
    var cancelled: Boolean = false
    val kind: Int
    /**
     * Holds a GroupListPresenter for kinds 0 and 1 and a ScanListener otherwise; each branch casts
     * it to that type.
     */
    var payload: Any? = null

    // Activity and listener are assigned by the caller
    constructor(kind: Int) {
        this.kind = kind
    }

    // Scan for exact duplicates
    constructor(activity: Activity?, pListener: ScanListener?) {
        this.kind = 2
        this.activity = activity
        this.payload = pListener
        this.cancelled = false
    }

    public override fun doInBackground(vararg voids: Any?): Any? {
        // Any kind other than 0 or 1 runs the duplicate scan.
        return when (kind) {
            0 -> executeImageTask()
            1 -> executeMediaTask()
            else -> executeExternalTask()
        }
    }

    private fun executeImageTask(): List<IndividualGroup>? {
        val presenter = payload as GroupListPresenter
        val activity = this.activity!!
        val dao = AppHelpers.getFileDao(activity)
        val groups: List<IndividualGroup> = dao.getAll()

        // An empty store yields null, which onPostExecute passes on as a null list.
        if (groups.isEmpty()) {
            Log.d("GP12", "doInBackground: if")
            return null
        }

        // Empty groups and groups with a missing file both go to dao.update by hash code. The
        // final getAll then returns the store after every update.
        groups.forEachIndexed { index, group ->
            Log.d("GP12", "doInBackground: $index")

            val mediaGroupList = group.mediaGroupList
            if (mediaGroupList.isNullOrEmpty()) {
                dao.update(group.listHashCode)
            } else {
                for (media in mediaGroupList) {
                    // Only the first missing file per group is handled before the break. Example:
                    // members A present, B missing and C missing remove only B's folder row.
                    if (!File(media.path).exists()) {
                        AppHelpers.getFolderDao(activity).deleteById(media.mediaId)
                        dao.update(group.listHashCode)
                        break
                    }
                }
            }
        }
        return dao.getAll()
    }

    private fun executeMediaTask(): List<ExactSimilarGroup>? {
        val presenter = payload as GroupListPresenter
        val activity = this.activity!!
        val dao = AppHelpers.getMediaDao(activity)
        val groups: List<ExactSimilarGroup> = dao.queryAll()

        if (groups.isEmpty()) {
            Log.d("GP12", "doInBackground: if")
            return null
        }

        Log.d("GP12", "doInBackground: else " + groups.size)
        groups.forEachIndexed { index, group ->
            Log.d("GP12", "doInBackground: $index")

            val mediaGroupList = group.mediaGroupList
            if (mediaGroupList.isNullOrEmpty()) {
                // Unlike kind 0, the whole group is deleted by hash code, with the same
                // first-missing-file rule.
                dao.deleteById(group.listHashCode)
            } else {
                for (media in mediaGroupList) {
                    if (!File(media.path).exists()) {
                        AppHelpers.getFolderDao(activity).deleteById(media.mediaId)
                        dao.deleteById(group.listHashCode)
                        break
                    }
                }
            }
        }
        return dao.queryAll()
    }

    private fun executeExternalTask(): Any? {
        Log.d("Ex12", "doInBackground 01: ")
        val progressMessageArray = arrayOf("sorting", "Sorting duplicates...")
        val duplicates: MutableList<ExactSimilarGroup> = ArrayList()
        val activity = this.activity!!
        val cursor = AppHelpers.getMediaDao(activity)
        val allImages = AppHelpers.getFolderDao(activity).getAll()
        // Only images accepted by MediaFilter(1) take part in the scan.
        val mediaItems = allImages.stream()
            .filter(MediaFilter(1)).collect(Collectors.toList()) as ArrayList<Media>


        val allHashes: MutableList<String?> = ArrayList<String?>()
        for (mediaItem in mediaItems) {
            allHashes.add(mediaItem.md5)
        }

        // allHashes keeps repeats so frequency can count them, while the set visits each value
        // once. Example: [a, b, a, null] gives a a frequency of 2 and a group, b a frequency of 1
        // and no group, and null is skipped.
        val uniqueHashes: MutableSet<String?> = HashSet<String?>(allHashes)
        val totalSize = mediaItems.size

        var counter = 0

        for (uniqueHash in uniqueHashes) {
            // Media without a hash cannot be matched
            val hash = uniqueHash ?: continue
            val frequency = Collections.frequency(allHashes, hash)

            // Once cancelled is true the remaining hashes are skipped, but a group already being
            // built is still saved.
            if (frequency > 1 && !this.cancelled) {
                // counter numbers the groups found so far and is passed as the progress count.
                counter++
                (payload as ScanListener).onSortProgress(counter, progressMessageArray)

                val currentGroup = ArrayList<SimilarMedia>()

                for (j in 0..<totalSize) {
                    if (mediaItems[j].md5 != null && mediaItems[j].md5 == hash) {
                        val mediaItem = mediaItems[j]
                        val media = SimilarMedia()
                        media.mediaId = mediaItem.id
                        media.name = mediaItem.name
                        media.path = mediaItem.path
                        media.parent = mediaItem.parent
                        media.size = mediaItem.size
                        media.lastModified = mediaItem.lastModified
                        media.dateTaken = mediaItem.dateTaken
                        media.type = mediaItem.type
                        currentGroup.add(media)
                    }
                }

                if (currentGroup.size > 1) {
                    val duplicateGroup = ExactSimilarGroup(null, 0, ArrayList())
                    duplicateGroup.flag = false
                    // Sorting fixes the element order before hashCode is taken, since a List's
                    // hash is computed over its elements in order.
                    currentGroup.sortWith(ItemComparator(3))

                    val groupHashCode = currentGroup.hashCode()

                    // Look up a stored group with the same hash code
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM ExactSimilarGroup WHERE listHashCode = ?", 1)
                    query.bindLong(1, groupHashCode.toLong())
                    val db = cursor.database as RoomDatabase
                    db.assertNotSuspendingTransaction()
                    val groupCursor = query(db, query, false, null)
                    val existingGroup: ExactSimilarGroup?
                    try {
                        val idIndex = getColumnIndexOrThrow(groupCursor, "id")
                        val hashIndex = getColumnIndexOrThrow(groupCursor, "listHashCode")
                        val groupsIndex = getColumnIndexOrThrow(groupCursor, "mediaGroups")
                        if (groupCursor.moveToFirst()) {
                            val id = if (groupCursor.isNull(idIndex)) null else groupCursor.getLong(idIndex)
                            val listHashCode = groupCursor.getInt(hashIndex)
                            val mediaGroups = if (groupCursor.isNull(groupsIndex)) null else groupCursor.getString(groupsIndex)
                            existingGroup = ExactSimilarGroup(id, listHashCode, GroupConverter.toMediaGroups(mediaGroups))
                        } else {
                            existingGroup = null
                        }
                    } finally {
                        groupCursor.close()
                        query.release()
                    }

                    // A group is saved only when no stored row carries its hash, so a repeated
                    // scan over unchanged images does not insert it again.
                    if (existingGroup == null || existingGroup.listHashCode != groupHashCode) {
                        duplicateGroup.listHashCode = groupHashCode
                        duplicateGroup.mediaGroupList = currentGroup
                        duplicates.add(duplicateGroup)
                        db.assertNotSuspendingTransaction()
                        // The insert commits only if insertAndReturnId returns normally. Otherwise
                        // endTransaction in finally rolls it back, and the exception skips
                        // onGroupSaved.
                        db.beginTransaction()
                        try {
                            (cursor.delegate as RecordInsertionAdapter).insertAndReturnId(duplicateGroup)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        (payload as ScanListener).onGroupSaved(duplicateGroup)
                    }
                }
            }
        }
        // Kind 2 always returns null; its results reach the listener only through onSortProgress
        // and onGroupSaved.
        return null
    }

    public override fun onPostExecute(result: Any?) {
        // Runs on the UI thread with doInBackground's return value, which is null for kind 2 and
        // for an empty store in kinds 0 and 1.
        when (kind) {
            0 -> {
                val results = result as List<IndividualGroup>?
                super.onPostExecute(results)
                (payload as GroupListPresenter).onFindComplete(results, cancelled)
            }
            1 -> {
                val results = result as List<ExactSimilarGroup>?
                super.onPostExecute(results)
                (payload as GroupListPresenter).onGroupsLoaded(results, cancelled)
            }
            else -> {
                super.onPostExecute(result)
                // Here and in onPreExecute a null listener only skips the callback, whereas kinds
                // 0 and 1 cast payload without a null check.
                val pListener = payload as ScanListener?
                if (pListener != null) {
                    pListener.onFetchDone(cancelled)
                }
                Log.d("Ex12", "onPostExecute: ")
            }
        }
    }

    override fun onPreExecute() {
        // Runs on the UI thread before doInBackground, so the listener shows its loading state
        // first.
        when (kind) {
            0 -> {
                super.onPreExecute()
                (payload as GroupListPresenter).showFetching()
            }
            1 -> {
                super.onPreExecute()
                (payload as GroupListPresenter).showFetching()
            }
            else -> {
                super.onPreExecute()
                val pListener = payload as ScanListener?
                if (pListener != null) {
                    pListener.onFetchStart()
                }
                Log.d("Ex12", "onPreExecute: ")
            }
        }
    }
}
