/*
 * Runs one of many media actions picked by an integer case, and each case casts its two captured
 * values to the types it needs. Most cases delete media in one of two ways. Some ask the user
 * through a MediaStore delete request, whose answer returns to the activity under request code
 * 101. Others delete the file directly, then its MediaStore row and the folder database entries,
 * and report through a ResultHandler. The remaining cases load a GIF into a preview view, open a
 * "set as" or share chooser, clear a hidden folder, or rebuild the album list from the device's
 * media and reconcile it with the cached album table.
 */
package app.listener

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.os.Process
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import app.album.Album
import app.album.MediaItem
import app.dialog.ResultHandler
import app.dialog.ScanCoroutine
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.action.BaseFileActivity
import app.gallery.action.MediaPreviewFragment as GifPreviewFragment
import app.gallery.action.MediaPreviewFragment as MediaFragment
import app.gallery.media.SimilarMedia
import app.gallery.similar.MediaPageFragment
import app.gallery.tasks.MediaPreviewFragment
import app.media.util.MediaUtils
import app.tasks.DispatchTask
import app.util.AppUtils
import com.BelmeNex.R
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similar.utility.RgbFetchService
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import com.BelmeNex.ss.ActivitySsPreview
import async.CoroutineLauncher
import gallery.util.AppHelpers
import app.util.CollectionUtils
import util.StringFormatter
import coroutines.DispatcherHolder
import actions.UiRunnable
import functions.Action
import app.callbacks.BooleanCallback
import functions.ListCallback
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import pl.droidsonroids.gif.GifTextureView
import pl.droidsonroids.gif.InputSource
import java.io.File

/**
 * The case number picks the branch in invoke. capturedA and capturedB have no fixed type and each
 * branch casts them, so values of the wrong type for the chosen case fail with a
 * ClassCastException only when invoke runs.
 */
class MediaActionLambda(
    val caseId: Int,
    val capturedA: Any,
    val capturedB: Any
) : Lambda<Any?>(0), Action {
    /**
     * Performs the action for caseId and returns Unit on every path, including the early returns.
     * Guarded steps either swallow their exceptions or report false to a callback, while casts and
     * unguarded calls can still throw to the caller.
     */
    override fun invoke(): Any {
        when (caseId) {
            // Cases 0, 2, 8 and 17 each hand a prepared GIF InputSource to the GifTextureView in a
            // preview fragment's binding. Cases 0 and 8 cast to the same class under two import
            // aliases, so they behave the same.
            0 -> {
                val binding = (capturedA as MediaFragment).binding
                val gifView = binding.gifView as GifTextureView
                gifView.setInputSource(capturedB as InputSource)
            }
            // Cases 1, 13, 15, 18 and 20 follow one pattern: gather content URIs into the captured
            // list, then let MediaStore build a delete request that asks the user to confirm. The
            // user's choice comes back to the activity under request code 101, and
            // MediaStore.createDeleteRequest exists from Android 11.
            1 -> {
                // The list comes from the caller and is appended to, so any URIs it already holds
                // become part of the same request.
                val list = capturedB as ArrayList<Uri>
                for (mediaItem in ActivitySsPreview.selectedMedia) {
                    val uri = MediaUtils.getMediaUri(mediaItem)
                    list.add(uri)
                }
                // createDeleteRequest returns a PendingIntent, and only its IntentSender is needed
                // to launch the system confirmation dialog.
                val intentSender = MediaStore.createDeleteRequest((capturedA as ActivitySsPreview).contentResolver, list).intentSender
                // The trailing zeros and null mean no fill-in intent, no flag changes and no
                // options bundle.
                ActivityCompat.startIntentSenderForResult(capturedA as ActivitySsPreview, intentSender, 101, null, 0, 0, 0, null)
            }
            2 -> {
                val binding2 = (capturedA as MediaPreviewFragment).binding
                val gifView2 = binding2.gifView as GifTextureView
                gifView2.setInputSource(capturedB as InputSource)
            }
            3 -> {
                // This case does blocking database reads and writes and a full media query on the
                // thread that calls invoke, so running it on the main thread would stall the UI.
                val context = capturedA as Context
                try {
                    // A priority of -1 is one step more favorable than the default of 0, and a
                    // failure to set it is only printed.
                    Process.setThreadPriority(-1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If reading the cached albums fails, reconciliation goes on from an empty list,
                // so every scanned folder is then treated as new.
                var cachedAlbums = ArrayList<Album>()
                try {
                    cachedAlbums = AppHelpers.getAlbumDao(context).getAlbums()
                } catch (e: Exception) {
                }
                val callback = capturedB as ListCallback
                // The cached list reaches the callback before the scan starts, so albums can be
                // shown at once. The later calls pass false and follow each insert or change.
                AppHelpers.filterAndSortAlbums(context, callback, cachedAlbums, true)
                // All media files are grouped by parent folder, and one fresh album is built for
                // each folder that still has items after filtering.
                val allMedia = AppHelpers.queryMediaFiles(context, 0, null)
                val grouped = HashMap<String?, ArrayList<MediaItem>>()
                val freshAlbums = ArrayList<Album>()
                for (media in allMedia) {
                    val folderPath = media.parent
                    var group = grouped[folderPath]
                    // A folder not yet seen starts a new list. For example, a/1.jpg, a/2.jpg and
                    // b/3.jpg end up as two groups, holding two items and one item.
                    if (!grouped.containsKey(folderPath)) {
                        group = ArrayList<MediaItem>()
                        grouped[folderPath] = group
                    }
                    group?.add(media)
                }
                for ((folderPath, mediaList) in grouped) {
                    // The filter is read from the preferences again for each folder and is 15 when
                    // unset. Mode 0 opens the preferences in private mode.
                    val filterType = context.applicationContext.getSharedPreferences("Gallery_Preference", 0).getInt("Filter_Type", 15)
                    val filteredMedia = AppHelpers.filterByFlags(mediaList, filterType)
                    // A folder whose items are all filtered out gets no fresh album, so any cached
                    // album for it is deleted as an orphan further down.
                    if (filteredMedia.isNotEmpty()) {
                        val albumName = MediaUtils.getFileName(folderPath!!)
                        val itemCount = filteredMedia.size
                        // Both totalSize and itemCount cover only the filtered items, not every
                        // file in the folder.
                        var totalSize: Long = 0
                        for (m in filteredMedia) {
                            totalSize += m.size
                        }
                        // The album type records each item type present as a bit. A folder with
                        // items of type 1 and 4, and none of type 2 or 8, gets 1 + 4 = 5.
                        var mediaCategories = if (filteredMedia.any { it.type == 1 }) 1 else 0
                        if (filteredMedia.any { it.type == 2 }) mediaCategories += 2
                        if (filteredMedia.any { it.type == 4 }) mediaCategories += 4
                        if (filteredMedia.any { it.type == 8 }) mediaCategories += 8
                        val groupType = AppUtils.getGroupType(context)
                        val sortOrder = AppUtils.getMediaSortType(context)
                        val dateFormat = AppUtils.getDateFormat(context)
                        val sortedMedia = AppHelpers.groupAndSortItems(filteredMedia, groupType, sortOrder, dateFormat, true)
                        // The first sorted item supplies the cover path, width, height and media
                        // id. The next three supply the extra thumbnails, which are empty strings
                        // rather than null when the folder has fewer items.
                        val firstImage = CollectionUtils.first(sortedMedia).path
                        val thumbWidth = CollectionUtils.first(sortedMedia).width
                        val thumbHeight = CollectionUtils.first(sortedMedia).height
                        val thumbMediaId = CollectionUtils.first(sortedMedia).mediaId
                        val secondImage = if (sortedMedia.size >= 2) sortedMedia.get(1).path else ""
                        val thirdImage = if (sortedMedia.size >= 3) sortedMedia.get(2).path else ""
                        val fourthImage = if (sortedMedia.size >= 4) sortedMedia.get(3).path else ""
                        // With bit 0x20 of the album sort type cleared, the album takes the earliest dates
                        val useEarliest = AppUtils.getPrefs(context).getInt("Album_Sort_Type", 34).and(32) == 0
                        val topItem = if (sortedMedia.isEmpty()) MediaItem() else sortedMedia.get(0)
                        val secondItem = if (sortedMedia.isEmpty()) MediaItem() else StringFormatter.getOrNull(sortedMedia, 1) ?: topItem
                        // Only the first two sorted items are compared. For example, lastModified
                        // 100 and 300 gives 100 when useEarliest and 300 otherwise. With a single
                        // item the second is the first, so its own dates are taken
                        val lastModified = if (useEarliest) min(topItem.lastModified, secondItem.lastModified) else max(topItem.lastModified, secondItem.lastModified)
                        val dateTaken = if (useEarliest) min(topItem.dateTaken, secondItem.dateTaken) else max(topItem.dateTaken, secondItem.dateTaken)
                        // The fresh album has a null id, and a null thumbnail media id is stored
                        // as 0.
                        val freshAlbum = Album(null, albumName, firstImage, secondImage, thirdImage, fourthImage, folderPath, itemCount, totalSize, lastModified, dateTaken, mediaCategories, thumbWidth, thumbHeight, thumbMediaId ?: 0L)
                        freshAlbums.add(freshAlbum)
                        // Albums are matched by folder path. A folder with no cached album is
                        // added to the cached list and pushed to the callback, then its album and
                        // items go to a DispatchTask on a new thread.
                        val cached = cachedAlbums.firstOrNull { it.path == freshAlbum.path }
                        if (cached == null) {
                            cachedAlbums.add(freshAlbum)
                            AppHelpers.filterAndSortAlbums(context, callback, cachedAlbums, false)
                            Thread(DispatchTask(context, freshAlbum, filteredMedia, 15)).start()
                        } else {
                            // The comparison uses Album's equality. When the albums differ, every
                            // field except the id is copied onto the cached object so the callback
                            // sees the change in place, and the same values are then written to
                            // the table.
                            if (cached != freshAlbum) {
                                cached.name = freshAlbum.name
                                cached.thumb = freshAlbum.thumb
                                cached.thumb2 = freshAlbum.thumb2
                                cached.thumb3 = freshAlbum.thumb3
                                cached.thumb4 = freshAlbum.thumb4
                                cached.path = freshAlbum.path
                                cached.count = freshAlbum.count
                                cached.size = freshAlbum.size
                                cached.lastModified = freshAlbum.lastModified
                                cached.dateTaken = freshAlbum.dateTaken
                                cached.type = freshAlbum.type
                                cached.width = freshAlbum.width
                                cached.height = freshAlbum.height
                                cached.mediaId = freshAlbum.mediaId
                                AppHelpers.filterAndSortAlbums(context, callback, cachedAlbums, false)
                                // The update uses a shared prepared statement taken from the DAO,
                                // and its fifteen arguments are bound by hand.
                                val albumDao2 = AppHelpers.getAlbumDao(context)
                                val database3 = albumDao2.database
                                database3.assertNotSuspendingTransaction()
                                var statement2 = albumDao2.albumUpdateMediaId.acquire()
                                val albumName2 = freshAlbum.name
                                val albumCount2 = freshAlbum.count
                                val albumThumb3 = freshAlbum.thumb
                                val albumThumb22 = freshAlbum.thumb2
                                val albumThumb32 = freshAlbum.thumb3
                                val albumThumb42 = freshAlbum.thumb4
                                val albumPath2 = freshAlbum.path
                                val albumSize2 = freshAlbum.size
                                val albumLastModified2 = freshAlbum.lastModified
                                val albumDateTaken2 = freshAlbum.dateTaken
                                val albumType2 = freshAlbum.type
                                val albumWidth2 = freshAlbum.width
                                val albumHeight2 = freshAlbum.height
                                val albumMediaId2 = freshAlbum.mediaId
                                // Nullable text fields go through bindNull because bindString
                                // takes no null. Numeric fields are all bound as longs.
                                if (albumName2 == null) {
                                    statement2.bindNull(1)
                                } else {
                                    statement2.bindString(1, albumName2)
                                }
                                statement2.bindLong(2, albumCount2.toLong())
                                if (albumThumb3 == null) {
                                    statement2.bindNull(3)
                                } else {
                                    statement2.bindString(3, albumThumb3)
                                }
                                if (albumThumb22 == null) {
                                    statement2.bindNull(4)
                                } else {
                                    statement2.bindString(4, albumThumb22)
                                }
                                if (albumThumb32 == null) {
                                    statement2.bindNull(5)
                                } else {
                                    statement2.bindString(5, albumThumb32)
                                }
                                if (albumThumb42 == null) {
                                    statement2.bindNull(6)
                                } else {
                                    statement2.bindString(6, albumThumb42)
                                }
                                if (albumPath2 == null) {
                                    statement2.bindNull(7)
                                } else {
                                    statement2.bindString(7, albumPath2)
                                }
                                statement2.bindLong(8, albumSize2)
                                statement2.bindLong(9, albumLastModified2)
                                statement2.bindLong(10, albumDateTaken2)
                                statement2.bindLong(11, albumType2.toLong())
                                statement2.bindLong(12, albumWidth2.toLong())
                                statement2.bindLong(13, albumHeight2.toLong())
                                statement2.bindLong(14, albumMediaId2)
                                // The path is bound a second time as the final argument, after the
                                // fourteen column values.
                                if (albumPath2 == null) {
                                    statement2.bindNull(15)
                                } else {
                                    statement2.bindString(15, albumPath2)
                                }
                                // The update runs in its own transaction. endTransaction in the
                                // finally block rolls it back if executeUpdateDelete throws, and
                                // the statement is released either way so the DAO can hand it out
                                // again.
                                database3.beginTransaction()
                                try {
                                    statement2.executeUpdateDelete()
                                    database3.setTransactionSuccessful()
                                } finally {
                                    database3.endTransaction()
                                    albumDao2.albumUpdateMediaId.release(statement2)
                                }
                            }
                            // Every folder that already had a cached album gets a ScanCoroutine on
                            // the shared dispatcher, whether it changed or not. The coroutine
                            // receives both the unfiltered and the filtered item lists.
                            val scanCoroutine = ScanCoroutine(context, folderPath, mediaList, filteredMedia, null)
                            CoroutineLauncher.start(DispatcherHolder.dispatcher, scanCoroutine)
                        }
                    }
                }
                // Any cached album with no equal in freshAlbums is removed. The check uses Album's
                // equality, so the outcome depends on how Album compares its fields.
                val orphanAlbums = ArrayList<Album>()
                for (cached in cachedAlbums) {
                    if (!freshAlbums.contains(cached)) {
                        orphanAlbums.add(cached)
                    }
                }
                // Each orphan row is deleted in its own transaction, and then the folder entries
                // stored under its path are removed.
                for (orphan in orphanAlbums) {
                    val albumDao3 = AppHelpers.getAlbumDao(context)
                    val database4 = albumDao3.database
                    database4.assertNotSuspendingTransaction()
                    database4.beginTransaction()
                    try {
                        albumDao3.albumDeletionAdapter.handle(orphan)
                        database4.setTransactionSuccessful()
                    } finally {
                        database4.endTransaction()
                    }
                    AppHelpers.getFolderDao(context).deleteByParent(orphan.path)
                }
                try {
                    // RgbFetchService is started after the album pass unless it is already
                    // running. Any failure to start it, such as the system refusing a start from
                    // the background, is ignored.
                    if (!AppHelpers.isRgbFetchServiceRunning(context)) {
                        val rgbIntent = Intent(context, RgbFetchService::class.java)
                        context.startService(rgbIntent)
                    }
                } catch (e: Exception) {
                }
            }
            4 -> {
                // Cases 4, 14, 16, 19 and the default share one deletion flow. They delete the
                // file, then the MediaStore row matching the item's URI and path, treat exactly
                // one removed row as success, and drop the item from the folder database.
                val mediaItem2 = capturedA as MediaItem
                val mediaFile = File(mediaItem2.path)
                // An existing zero-length file counts as deleted without any call to delete().
                // Otherwise the result of delete() decides, so a missing file gives false and
                // nothing further happens.
                val deleted = if (mediaFile.exists() && mediaFile.length() == 0L) true else mediaFile.delete()
                Log.e("g13t", deleted.toString() + "------------fileDeleted------------")
                if (deleted) {
                    val mediaContext = capturedB as Context
                    val callback2 = ResultHandler(0, mediaContext, mediaItem2)
                    try {
                        val deleteUri = MediaUtils.getMediaUri(mediaItem2)
                        // The selection also requires the _data column to equal the path, so a URI
                        // that points at a different file removes no rows and reports false.
                        val rowsDeleted = mediaContext.contentResolver.delete(deleteUri, "_data = ?", arrayOf(mediaItem2.path))
                        // A row count other than 1, or any exception such as a security refusal,
                        // hands the handler false.
                        callback2.invoke(rowsDeleted == 1)
                    } catch (e: Exception) {
                        callback2.invoke(false)
                    }
                    // This runs after the MediaStore attempt whatever its outcome, as long as the
                    // file itself counted as deleted.
                    AppHelpers.getFolderDao(mediaContext).deleteMedia(mediaItem2)
                }
            }
            5 -> {
                val mediaItem3 = capturedA as MediaItem
                // Offers the item through a chooser to apps that accept ATTACH_DATA, such as
                // attaching an image to a contact.
                val mediaUri = MediaUtils.getMediaUri(mediaItem3)
                val intent2 = Intent()
                intent2.setAction("android.intent.action.ATTACH_DATA")
                // The MIME type comes from the path's extension. For example, "/sdcard/DCIM/a.jpg"
                // gives "jpg" and then "image/jpeg", while an unknown extension leaves the type
                // null.
                val extension = MimeTypeMap.getFileExtensionFromUrl(mediaItem3.path)
                intent2.setDataAndType(mediaUri, if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null)
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                // content URI.
                intent2.addFlags(1)
                val activity = capturedB as Activity
                val chooser = Intent.createChooser(intent2, activity.getString(R.string.lib_gallery_KoneksBiB))
                try {
                    // A missing handler app or any other launch failure is silently ignored.
                    activity.startActivityForResult(chooser, 100)
                } catch (e: Exception) {
                }
            }
            6 -> {
                val selectedItems = capturedA as ArrayList<MediaItem>
                val shareUris = ArrayList<Uri>()
                for (item in selectedItems) {
                    val uri = MediaUtils.getMediaUri(item)
                    shareUris.add(uri)
                }
                val shareIntent = Intent()
                val shareActivity = capturedB as Activity
                // A single item uses SEND with one stream extra. Any other count, including zero,
                // uses SEND_MULTIPLE with the whole list.
                if (shareUris.size == 1) {
                    shareIntent.setAction("android.intent.action.SEND")
                    val uriToShare = CollectionUtils.first(shareUris) as Parcelable
                    shareIntent.putExtra("android.intent.extra.STREAM", uriToShare)
                } else {
                    shareIntent.setAction("android.intent.action.SEND_MULTIPLE")
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareUris)
                }
                shareIntent.setType("*/*")
                // setFlags replaces all other flags, leaving only read permission on the URIs for
                // the receiving app.
                shareIntent.setFlags(1)
                try {
                    shareActivity.startActivity(Intent.createChooser(shareIntent, shareActivity.getString(R.string.lib_gallery_Sharefiles)))
                } catch (e: Exception) {
                }
            }
            7 -> {
                // Removes the folder rows stored under the path, then drops the path from the
                // activity's hiddenPaths so the in-memory list matches the database.
                val previewActivity = capturedA as Activity_G_Preivew
                val folderDao2 = AppHelpers.getFolderDao(previewActivity)
                val folderPathToDelete = capturedB as String
                folderDao2.deleteByParent(folderPathToDelete)
                previewActivity.hiddenPaths.remove(folderPathToDelete)
            }
            8 -> {
                val binding3 = (capturedA as GifPreviewFragment).binding
                val gifView3 = binding3.gifView as GifTextureView
                gifView3.setInputSource(capturedB as InputSource)
            }
            9 -> {
                // Cases 9 and 10 receive a ready PendingIntent and launch it from the adapter's
                // activity, so the result returns there under request code 101.
                val intentSender2 = capturedB as PendingIntent
                ActivityCompat.startIntentSenderForResult(
                    (capturedA as MediaAdapter2).activity,
                    intentSender2.intentSender,
                    101,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
            10 -> {
                val intentSender3 = capturedB as PendingIntent
                ActivityCompat.startIntentSenderForResult(
                    (capturedA as MediaGridAdapter2).activity,
                    intentSender3.intentSender,
                    101,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
            11 -> {
                val callback3 = capturedB as BooleanCallback
                val activity2 = capturedA as BaseFileActivity
                // Wraps the callback in a UiRunnable and posts it to the activity's main thread.
                val uiRunnable = UiRunnable(1, callback3)
                activity2.runOnUiThread(uiRunnable)
            }
            12 -> {
            }
            13 -> {
                val activity3 = capturedA as ActivitySimilarDisplay
                val deleteUris = capturedB as ArrayList<Uri>
                for (similarItem in activity3.selectedImages) {
                    val uri4 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarItem.mediaId.toString())
                    deleteUris.add(uri4)
                }
                val intentSender4 = MediaStore.createDeleteRequest(activity3.contentResolver, deleteUris).intentSender
                ActivityCompat.startIntentSenderForResult(activity3, intentSender4, 101, null, 0, 0, 0, null)
            }
            14 -> {
                val similarMedia = capturedA as SimilarMedia
                val similarFile = File(similarMedia.path)
                // Follows the same flow as case 4, except that the URI is built from the media id
                // and the folder rows are removed by id rather than by item.
                val fileDeleted2 = if (similarFile.exists() && similarFile.length() == 0L) true else similarFile.delete()
                if (fileDeleted2) {
                    val displayActivity = capturedB as ActivitySimilarDisplay
                    val callback4 = ResultHandler(7, displayActivity, similarMedia)
                    val similarGroups = ActivitySimilarDisplay.similarGroups
                    try {
                        val deleteUri2 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarMedia.mediaId.toString())
                        val rowsDeleted2 = displayActivity.contentResolver.delete(deleteUri2, "_data = ?", arrayOf(similarMedia.path))
                        callback4.invoke(rowsDeleted2 == 1)
                    } catch (e: Exception) {
                        callback4.invoke(false)
                    }
                    AppHelpers.getFolderDao(displayActivity).deleteById(similarMedia.mediaId)
                }
            }
            15 -> {
                val activity4 = capturedA as ActivitySimilarPreview
                val deleteUris2 = capturedB as ArrayList<Uri>
                // Reads its items from the static BaseFileActivity.mediaFiles rather than from the
                // activity instance.
                for (similarItem2 in BaseFileActivity.mediaFiles) {
                    val uri6 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarItem2.mediaId.toString())
                    deleteUris2.add(uri6)
                }
                val intentSender5 = MediaStore.createDeleteRequest(activity4.contentResolver, deleteUris2).intentSender
                ActivityCompat.startIntentSenderForResult(activity4, intentSender5, 101, null, 0, 0, 0, null)
            }
            16 -> {
                val similarMedia2 = capturedA as SimilarMedia
                val similarFile2 = File(similarMedia2.path)
                val fileDeleted3 = if (similarFile2.exists() && similarFile2.length() == 0L) true else similarFile2.delete()
                if (fileDeleted3) {
                    val previewActivity2 = capturedB as ActivitySimilarPreview
                    val callback5 = ResultHandler(8, previewActivity2, similarMedia2)
                    val previewMode = ActivitySimilarPreview.DEFAULT_MODE
                    try {
                        val deleteUri3 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarMedia2.mediaId.toString())
                        val rowsDeleted3 = previewActivity2.contentResolver.delete(deleteUri3, "_data = ?", arrayOf(similarMedia2.path))
                        callback5.invoke(rowsDeleted3 == 1)
                    } catch (e: Exception) {
                        callback5.invoke(false)
                    }
                    AppHelpers.getFolderDao(previewActivity2).deleteById(similarMedia2.mediaId)
                }
            }
            17 -> {
                val binding4 = (capturedA as MediaPageFragment).getBinding()
                (binding4.gifView as GifTextureView).setInputSource(capturedB as InputSource)
            }
            18 -> {
                val duplicateActivity = capturedA as ActivityDuplicatePhotos
                val deleteUrisD = capturedB as ArrayList<Uri>
                for (duplicateItem in duplicateActivity.selectedItems) {
                    val uri7 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, duplicateItem.mediaId.toString())
                    deleteUrisD.add(uri7)
                }
                val intentSenderD = MediaStore.createDeleteRequest(duplicateActivity.contentResolver, deleteUrisD).intentSender
                ActivityCompat.startIntentSenderForResult(duplicateActivity, intentSenderD, 101, null, 0, 0, 0, null)
            }
            19 -> {
                val similarMedia3 = capturedA as SimilarMedia
                val similarFile3 = File(similarMedia3.path)
                // Written with an early return. A file that exists with zero length skips
                // delete(), and otherwise a failed delete ends the action with no MediaStore or
                // database change.
                if (!(similarFile3.exists() && similarFile3.length() == 0L)) {
                    if (!similarFile3.delete()) {
                        return Unit
                    }
                }
                val duplicateActivity2 = capturedB as ActivityDuplicatePhotos
                val callbackD = ResultHandler(9, duplicateActivity2, similarMedia3)
                val dupGroups = ActivityDuplicatePhotos.duplicateGroups
                try {
                    val deleteUriD2 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarMedia3.mediaId.toString())
                    val rowsDeletedD = duplicateActivity2.contentResolver.delete(deleteUriD2, "_data = ?", arrayOf(similarMedia3.path))
                    callbackD.invoke(rowsDeletedD == 1)
                } catch (e: Exception) {
                    callbackD.invoke(false)
                }
                AppHelpers.getFolderDao(duplicateActivity2).deleteById(similarMedia3.mediaId)
            }
            20 -> {
                val deleteUriE = capturedA as ArrayList<Uri>
                for (item in BaseFileActivity.mediaFiles) {
                    val uri9 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId.toString())
                    deleteUriE.add(uri9)
                }
                // Logs how many URIs go into the delete request.
                Log.d("aj12", "deleteMedia: " + deleteUriE.size)
                val exactActivity = capturedB as ActivityExactSimilarPreview
                val intentSenderE = MediaStore.createDeleteRequest(exactActivity.contentResolver, deleteUriE).intentSender
                ActivityCompat.startIntentSenderForResult(exactActivity, intentSenderE, 101, null, 0, 0, 0, null)
            }
            else -> {
                // Every case number not listed above, 21 for example, lands here and treats
                // capturedA as a SimilarMedia shown in ActivityExactSimilarPreview.
                val similarMedia4 = capturedA as SimilarMedia
                val similarFile4 = File(similarMedia4.path)
                if (!(similarFile4.exists() && similarFile4.length() == 0L)) {
                    if (!similarFile4.delete()) {
                        return Unit
                    }
                }
                val exactActivity2 = capturedB as ActivityExactSimilarPreview
                val callbackE = ResultHandler(10, exactActivity2, similarMedia4)
                val exactIndex = ActivityExactSimilarPreview.DEFAULT_INDEX
                try {
                    val deleteUriE2 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, similarMedia4.mediaId.toString())
                    val rowsDeletedE = exactActivity2.contentResolver.delete(deleteUriE2, "_data = ?", arrayOf(similarMedia4.path))
                    callbackE.invoke(rowsDeletedE == 1)
                } catch (e: Exception) {
                    callbackE.invoke(false)
                }
                // The folder rows are removed by media id after the MediaStore attempt, whatever
                // its result.
                AppHelpers.getFolderDao(exactActivity2).deleteById(similarMedia4.mediaId)
            }
        }
        return Unit
    }
}
