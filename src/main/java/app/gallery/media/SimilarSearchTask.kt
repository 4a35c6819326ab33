/*
 * Groups media items whose colour samples look alike, on AsyncTask's worker thread. Each outer
 * pass takes the first remaining item as a seed, compares the first 113 colour entries of every
 * remaining item against it, and removes the matches. Any group of two or more whose list hash is
 * not already stored is saved to Room. Matches after the first in each group add to duplicateCount
 * and totalSize, which end up as MediaUtils fields. The callback hears of the start, each
 * duplicate, each stored group and completion.
 */
package app.gallery.media

import android.app.Activity
import android.database.Cursor
import android.os.AsyncTask
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.album.MediaItem
import app.album.RecordInsertionAdapter
import app.media.util.MediaUtils
import app.sort.ItemComparator
import gallery.util.AppHelpers
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.stream.Collectors

/**
 * doInBackground dereferences activity with !!, so it must be non-null when the task runs.
 * callback must be non-null once any duplicate or group appears, but the pre- and post-execute
 * hooks accept null.
 */
class SimilarSearchTask// Constructor
    (
    @JvmField val activity: Activity?,
    @JvmField val callback: ScanListener?
) : AsyncTask<Void, Void, List<IndividualGroup>>() {

    // Total bytes of every match after the first in each group, formatted into
    // MediaUtils.cachedPath at the end.
    @JvmField
    var totalSize: Long = 0
    @JvmField
    var duplicateCount = 0
    // doInBackground checks this only before each outer pass, so setting it lets the current
    // seed's group finish first; onPostExecute reports its value.
    @JvmField
    var cancelled = false


    // Runs on the worker thread, so onSortProgress and addGroup are called off the main thread.
    // Returns null when no item passes the filter, otherwise the groups inserted in this run.
    override fun doInBackground(vararg p0: Void?): List<IndividualGroup>? {

        // MediaFilter(0) drops header and placeholder items and keeps those with a non-empty
        // rgbValue.
        val allMedia = AppHelpers
            .getFolderDao(activity!!)
            .all
            .stream()
            .filter(MediaFilter(0))
            .collect(Collectors.toList()) as ArrayList<MediaItem>

        if (allMedia.isNotEmpty()) {
            // Index 0 is the seed position in allMedia, and 1 is the mode passed to
            // ItemComparator.
            val imageFeature = 0
            val videoFeature = 1

            val scanProgress = arrayOf("sorting", "Sorting duplicates...")
            val size = allMedia.size
            val similarList = ArrayList<IndividualGroup>()
            Log.d("aj12", "similarSearch:  $size  ${allMedia.size}")

            val dao = AppHelpers.getFileDao(activity!!)

            var itemImage: MediaItem
            var itemImage2: MediaItem
            // Matches are removed after each pass, so an item can join at most one group.
            while (allMedia.isNotEmpty() && !cancelled) {


                val similarItems = ArrayList<MediaItem>()
                val groupList = ArrayList<SimilarMedia>()
                itemImage = allMedia[imageFeature]
                // Counts matches for this seed so that the first one is not treated as a
                // duplicate.
                var matchCount = 0

                for (i in allMedia.indices) {

                    if ((allMedia[i] != null)) {

                        itemImage2 = allMedia[i]

                        // Throws on null colour samples, and subList throws unless both vectors hold at
                        // least 113 entries.
                        val	photoFeatures1 = itemImage.rgbValue!!
                        val	photoFeatures2 = itemImage2.rgbValue!!

                        // Split both feature vectors into their first 32 and next 81 entries
                        val splitPhotoVector = photoFeatures1.subList(0, 32)
                        val splitVideoVector = photoFeatures1.subList(32, 113)
                        val matcPhoto1 = photoFeatures2.subList(0, 32)
                        val matcVideo1 = photoFeatures2.subList(32, 113)

                        // Compare parts with different thresholds
                        val thumbnailMatch: Boolean = AppHelpers.countMatchingRgbPairs(
                          splitPhotoVector, matcPhoto1,
                            minMatches = 18, lastIndex = 31
                        )
                        val histogramMatch: Boolean = AppHelpers.countMatchingRgbPairs(
                           splitVideoVector, matcVideo1,
                            minMatches = 23, lastIndex = 80
                        )


                        val isImageSimilar = (thumbnailMatch && histogramMatch)
                         if (isImageSimilar) {
                             // every match after the first one counts as a duplicate
                             if (matchCount != 0) {
                                // For example, a seed with three matches adds the sizes of the
                                // second and third to totalSize, raises duplicateCount by 2 and
                                // calls onSortProgress twice.
                                totalSize += allMedia[i].size
                                duplicateCount++
                                callback!!.onSortProgress(duplicateCount, scanProgress)
                             }
                             matchCount++
                            itemImage2 = allMedia[i]
                            // Copies the file and date fields into a SimilarMedia, so the stored
                            // group holds no MediaItem objects.
                            val similarImage = SimilarMedia().apply {
                                this.mediaId = itemImage2.mediaId
                                this.name = itemImage2.name
                                this.path = itemImage2.path
                                this.parent = itemImage2.parent
                                this.size = itemImage2.size
                                this.lastModified = itemImage2.lastModified
                                this.dateTaken = itemImage2.dateTaken
                                this.type = itemImage2.type
                            }

                            val item = allMedia[i]
                            groupList.add(similarImage)
                            similarItems.add(item)
                        }
                    }
                }
                // Remove similar images directly from allMedia
                allMedia.removeAll(similarItems)

                // A single match gives nothing to store, so only seeds with two or more matches
                // reach the database.
                if (groupList.size > 1) {

                    Log.d("aj12", "similarSearch size=>" + similarList.size)

                    // A null id lets Room generate the primary key on insert.
                    val individualGroup = IndividualGroup(null, 0, ArrayList())
                    individualGroup.visible = false

                    // Sorting before hashing makes the hash follow the comparator's order of the
                    // members rather than the order they were found in.
                    groupList.sortWith(ItemComparator(videoFeature))

                    val hashCode = groupList.hashCode()     // new hashcode for sublist

                    // Look up a stored group with the same list hash
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM IndividualGroup WHERE listHashCode = ?",
                        1
                    )
                    query.bindLong(1, hashCode.toLong())
                    val database = dao.source as RoomDatabase
                    // Room requires that this blocking query not run inside a suspending
                    // transaction.
                    database.assertNotSuspendingTransaction()
                    val cursor: Cursor = query(database, query, false, null)
                    val group: IndividualGroup? = try {
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val listHashCodeIndex = getColumnIndexOrThrow(cursor, "listHashCode")
                        val mediaGroupsIndex = getColumnIndexOrThrow(cursor, "mediaGroups")
                        // Only the first matching row is read; an empty cursor leaves group null.
                        if (cursor.moveToFirst()) {
                            val id: Long? = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                            val listHashCode = cursor.getInt(listHashCodeIndex)
                            val mediaGroups: String? =
                                if (cursor.isNull(mediaGroupsIndex)) null else cursor.getString(mediaGroupsIndex)
                            IndividualGroup(id, listHashCode, GroupConverter.fromString(mediaGroups))
                        } else {
                            null
                        }
                    } finally {
                        // Closing the cursor and releasing the query in finally happens even when
                        // a column lookup throws.
                        cursor.close()
                        query.release()
                    }

                    // A stored group with the same hash counts as already known, so it is neither
                    // returned nor sent to addGroup.
                    if (group != null && group.listHashCode == hashCode) {
                        Log.e("aj12", "similarSearch hashCode if: ${group.listHashCode} == $hashCode")
                    } else {
                        Log.i("aj12", "similarSearch hashCode else:group = $group hashCode= $hashCode")
                        individualGroup.listHashCode =hashCode
                        individualGroup.mediaGroupList = groupList
                        similarList.add(individualGroup)

                        database.assertNotSuspendingTransaction()
                        // If the insert throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the insert back.
                        database.beginTransaction()
                        val insertId = try {
                            val id = (dao.handler as RecordInsertionAdapter).insertAndReturnId(individualGroup)
                            database.setTransactionSuccessful()
                            id
                        } finally {
                            database.endTransaction()
                        }
                        // The row id is only logged; individualGroup still has a null id when it
                        // is passed to addGroup.
                        Log.w("aj12","similarSearch insertId: $insertId")
                        callback!!.addGroup(individualGroup)
                    }
                }
            }

            // For example, a totalSize of 5,242,880 is below 1,073,741,824, so it is divided by
            // 1,048,576 and shown as 5.00 MB; 1 TiB or more gives an empty string.
            val decimalFormat: NumberFormat = DecimalFormat("0.00")

            val needSpace = totalSize.toFloat()
            MediaUtils.cachedPath = when {
                needSpace < 1048576 -> decimalFormat.format((needSpace / 1024).toDouble()) + " KB"
                needSpace < 1073741824 -> decimalFormat.format((needSpace / 1048576).toDouble()) + " MB"
                needSpace < 1099511627776L -> decimalFormat.format((needSpace / 1073741824).toDouble()) + " GB"
                else -> ""
            }
            // The totals are kept in MediaUtils static fields, outside the returned list.
            MediaUtils.cachedIndex = duplicateCount
            Log.d(
                "aj12",
                "similarSearch:Total group Similar: $size Total Size: ${MediaUtils.cachedPath}" +
                        " Total SimilarDuplicates: ${MediaUtils.cachedIndex}"
            )

            // Holds only the groups inserted in this run, not those found already stored.
            return similarList
        }
        return null
    }

    // Ignores the result list; only whether the scan was cancelled reaches the callback.
    override fun onPostExecute(list: List<IndividualGroup>?) {
        super.onPostExecute(list)

        callback?.onFetchDone(cancelled)
    }

    // Runs on the main thread before doInBackground starts.
    override fun onPreExecute() {
        super.onPreExecute()

        callback?.onFetchStart()

    }
}
