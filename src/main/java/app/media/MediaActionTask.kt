/*
 * Runs one of several small actions chosen by kind, most of which cast target to the type that
 * action needs, and returns the action's result, usually Unit. Kinds 2 and 3 delete the selected
 * media of a list or grid adapter. On Android 11 and later they do this through a system delete
 * request, either started directly or wrapped in a DeferredAction; on older releases they hand the
 * selection to a runnable. The final branch is a background scan for an RgbFetchService: it loads
 * the media rows, fills in a missing MD5 hash and a missing colour sample for each still image,
 * writes each value through a shared Room update statement, reports progress and stops the
 * service. MediaFlows uses kind 0, which returns target unchanged, to supply a fixed seed.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.BelmeNex.activity.ActivityCopyMove
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.BelmeNex.similar.utility.RgbFetchService

import com.google.gson.Gson

import actions.DeferredAction
import colors.RgbColor
import app.gallery.media.MediaListTypeToken
import app.album.MediaItem
import storage.DocumentFileHelper
import app.gallery.SelectionTask as GridDeleteRunnable
import app.gallery.MediaAdapter2
import app.gallery.MediaSelectionTask as MediaDeleteRunnable
import app.gallery.MediaGridAdapter2
import imaging.ImageUtils
import app.media.util.MediaUtils
import scroll.FastScrollerHelper
import storage.DatabaseProvider

import kotlin.jvm.internal.Lambda

import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Target and kind are public fields fixed at construction, so they decide which branch invoke
 * runs. A target whose type doesn't match its kind fails with a ClassCastException only when
 * invoke is called.
 */
class MediaActionTask(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Returns target unchanged, so the task acts as a constant supplier.
            0 -> target
            1 -> {
                // Logs first, then closes the ActivityCopyMove passed as target.
                Log.d("aj12", "copyMoveTo Done 02: ")
                (target as ActivityCopyMove).finish()
                Unit
            }
            2 -> {
                val adapter = target as MediaAdapter2
                // An empty selection does nothing and still returns Unit.
                if (!adapter.selectedHashes.isEmpty()) {
                    // selectedHashes is only tested for emptiness; the items themselves come from
                    // getSelectedItems.
                    val list = adapter.getSelectedItems()
                    val uriList = ArrayList<Uri>()
                    val activity = adapter.activity
                    // From Android 11 on, deleting needs the system's delete request
                    if (Build.VERSION.SDK_INT >= 30) {
                        for (item in list) {
                            // Each selected item is mapped to its content Uri, because
                            // createDeleteRequest takes Uris rather than items.
                            uriList.add(MediaUtils.getMediaUri(item))
                        }
                        val intent = MediaStore.createDeleteRequest(activity.contentResolver, uriList)
                        // When needsConfirmation holds, the prepared request goes into a
                        // DeferredAction with the adapter instead of being started here. Otherwise
                        // the system dialog opens at once.
                        if (DocumentFileHelper.needsConfirmation(activity)) {
                            com.bumptech.glide.e_2.o(activity, DeferredAction(9, adapter, intent))
                        } else {
                            val intentSender = intent.intentSender
                            // The result comes back to the activity's onActivityResult under
                            // request code 101, so the handler there has to match that code.
                            ActivityCompat.startIntentSenderForResult(adapter.activity, intentSender, 101, null, 0, 0, 0,
                                null)
                        }
                    } else {
                        // Before Android 11 no system request is built; the selected list and the
                        // adapter go into a MediaDeleteRunnable instead.
                        com.bumptech.glide.e_2.o(activity, MediaDeleteRunnable(list, adapter, 0))
                    }
                }
                Unit
            }
            3 -> {
                // Same flow as kind 2, but for the grid adapter: the selection is tested through
                // selectedIds, the items come from getSelectedMedia, and the deferred action and
                // pre-11 runnable are the grid variants.
                val adapter = target as MediaGridAdapter2
                if (!adapter.selectedIds.isEmpty()) {
                    val list = adapter.getSelectedMedia()
                    val uriList = ArrayList<Uri>()
                    val activity = adapter.activity
                    // From Android 11 on, deleting needs the system's delete request
                    if (Build.VERSION.SDK_INT >= 30) {
                        for (item in list) {
                            uriList.add(MediaUtils.getMediaUri(item))
                        }
                        val intent = MediaStore.createDeleteRequest(activity.contentResolver, uriList)
                        if (DocumentFileHelper.needsConfirmation(activity)) {
                            com.bumptech.glide.e_2.o(activity, DeferredAction(10, adapter, intent))
                        } else {
                            val intentSender = intent.intentSender
                            ActivityCompat.startIntentSenderForResult(adapter.activity, intentSender, 101, null, 0, 0, 0,
                                null)
                        }
                    } else {
                        com.bumptech.glide.e_2.o(activity, GridDeleteRunnable(list, adapter, 0))
                    }
                }
                Unit
            }
            // Runs target as a no-argument function, discards its result and returns Unit in its
            // place.
            4 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            5 -> {
                val editText = target as AppCompatEditText
                // Places the cursor after the last character; for empty text the position is 0.
                editText.setSelection(editText.text.toString().length)
                Unit
            }
            // Unlike the other UI kinds, this returns a new FastScrollerHelper built around the
            // scroller rather than Unit.
            6 -> FastScrollerHelper(target as RecyclerViewFastScroller)
            else -> {
                val rgbFetchService = target as RgbFetchService

                // Starts empty so that a failed query leaves nothing to scan instead of aborting.
                // The service still reports completion and stops.
                var modelList: List<MediaItem> = ArrayList()
                try {
                    // A query failure is swallowed and leaves the empty list from above.
                    modelList = DatabaseProvider.mediaDao(rgbFetchService).getAll()
                } catch (e: Exception) {
                }

                // Each progress message is a code string plus a text; this start message is sent
                // once, before the loop.
                rgbFetchService.sendProgress(arrayOf("100", "Update List start"))
                for ((index, mediaModel) in modelList.withIndex()) {
                    // Checked before each item, so a stop request ends the scan after the current
                    // item. The completion message and stopSelf below still run.
                    if (rgbFetchService.isStopped) break

                    val modelData = mediaModel
                    val modelId = modelData.id
                    // modelPath is used as a plain file path by both FileInputStream and
                    // decodeFile.
                    val modelPath = modelData.path
                    // A null or empty colour list means the colours still have to be computed.
                    val rgb = modelData.rgbValue as Collection<*>?
                    val md5 = modelData.md5
                    val videoFlag = modelData.isVideo
                    val instaGifFlag = modelData.isGif

                    // The percentage is integer math on items reached so far: index 4 of 20 gives
                    // (5 * 100) / 20 = 25. The loop body never runs for an empty list, so size is
                    // never zero here.
                    rgbFetchService.sendProgress(arrayOf("101", "Update List ${(((index + 1) * 100) / modelList.size)}% Scanning: ${(index + 1)}"))

                    // Skips videos, GIFs, any type other than 1, and rows that already have both a
                    // colour list and a hash. A row missing either one falls through.
                    if (videoFlag || instaGifFlag || modelData.type != 1 || ((rgb?.isNotEmpty() == true) && (md5 != null) && md5.isNotEmpty())) {
                        continue
                    }

                    // The hash is computed only when it is missing, so a row with a hash but no
                    // colours goes straight to colour sampling.
                    if (md5 == null || md5.isEmpty()) {
                        var md5Hex: String? = null
                        var fileInputStream: FileInputStream? = null
                        try {
                            fileInputStream = FileInputStream(modelPath)
                            val buffer = ByteArray(1024)
                            val digest = MessageDigest.getInstance("MD5")
                            var numRead = 0
                            // read returns -1 at end of file, which ends the loop; a zero-length
                            // read adds nothing to the digest.
                            while (numRead != -1) {
                                numRead = fileInputStream.read(buffer)
                                if (numRead > 0)
                                    digest.update(buffer, 0, numRead)
                            }
                            // digest() completes the hash and yields 16 bytes, which the loop
                            // below turns into 32 hex characters.
                            val md5Bytes = digest.digest()

                            // two hex digits per byte
                            val hexString = StringBuilder()
                            for (aMd5Bytes in md5Bytes) {
                                // Adding 256 forces a three-digit hex string, so substring(1)
                                // keeps the leading zero. For example, byte 0x0A gives 10 + 256 =
                                // 266, which is "10a", which becomes "0a".
                                val hex = Integer.toString((aMd5Bytes.toInt() and 0xff) + 256, 16)
                                hexString.append(hex.substring(1))
                            }
                            md5Hex = hexString.toString()
                        } catch (e: Exception) {
                        } finally {
                            // Closing in finally releases the stream whether hashing succeeded or
                            // failed. Any error while opening or reading leaves md5Hex null.
                            if (fileInputStream != null) {
                                try {
                                    fileInputStream.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Nothing is written when hashing failed, so the row keeps an empty hash
                        // and is hashed again on the next run.
                        if (md5Hex != null) {
                            // The DAO is fetched again here rather than reused from the initial
                            // query.
                            val mediaDao = DatabaseProvider.mediaDao(rgbFetchService)
                            val database = mediaDao.database as RoomDatabase
                            // Throws if called inside a coroutine-based Room transaction, because
                            // the update below blocks the thread.
                            database.assertNotSuspendingTransaction()
                            val updateStatement = mediaDao.lazyDependency as SharedSQLiteStatement
                            // The shared statement is acquired once per row and must be released
                            // in the finally below so the next acquire can reuse it. Placeholder 1
                            // takes the hash and placeholder 2 the row id.
                            val statement: SupportSQLiteStatement = updateStatement.acquire()
                            statement.bindString(1, md5Hex)
                            // A null id is bound as SQL NULL rather than left unbound.
                            if (modelId == null) {
                                statement.bindNull(2)
                            } else {
                                statement.bindLong(2, modelId)
                            }
                            // The update runs in its own transaction, which commits only if
                            // executeUpdateDelete returns without throwing.
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                                updateStatement.release(statement)
                            }
                        }
                    }

                    // Rows that already had colours stop here, after the hash step above.
                    if (rgb?.isNotEmpty() == true) {
                        continue
                    } else {

                        val options = BitmapFactory.Options()
                        // Decodes at one eighth of each dimension: a 1024x768 file decodes to
                        // about 128x96 and passes the size check below, while a 640x480 file gives
                        // 80x60 and is skipped.
                        options.inSampleSize = 8
                        // Returns null for a file that is missing or can't be decoded, so the row
                        // is skipped without writing colours.
                        val bitmap = BitmapFactory.decodeFile(modelPath, options)

                        // Rows skipped here keep an empty colour list and are tried again on a
                        // later run.
                        if (bitmap != null && bitmap.width >= 96 && bitmap.height >= 96) {
                            // Scaling to a fixed 256x256, ignoring aspect ratio, keeps every
                            // sample coordinate below in range and at the same relative position
                            // for every image.
                            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true)
                            val rgbs = ArrayList<Int>()
                            val list = ArrayList<RgbColor>()

                            // 2x2 samples near the corners and edge midpoints
                            ImageUtils.addPixel(scaledBitmap, 30, 30, rgbs)
                            // The blocks sit at 30, 128 and 224 on each axis, one for every
                            // combination except (128, 128); the centre block covers that area
                            // instead.
                            ImageUtils.addPixel(scaledBitmap, 30, 30 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 30, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 30 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 30, 128, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30, 128 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 128, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 128 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 30, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30, 224 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 30 + 1, 224 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 128, 30, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128, 30 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128 + 1, 30, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128 + 1, 30 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 128, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128, 224 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128 + 1, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 128 + 1, 224 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 224, 30, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224, 30 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 30, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 30 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 224, 128, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224, 128 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 128, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 128 + 1, rgbs)

                            ImageUtils.addPixel(scaledBitmap, 224, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224, 224 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 224, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 224 + 1, 224 + 1, rgbs)

                            // 9x9 block at the centre
                            ImageUtils.addPixel(scaledBitmap, 124, 124, rgbs)
                            // The block spans 124 to 132 on both axes, centred on 128; its last
                            // point is added separately below.
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 1, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 2, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 3, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 4, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 5, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 6, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 7, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 7, 124 + 8, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 1, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 2, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 3, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 4, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 5, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 6, rgbs)
                            ImageUtils.addPixel(scaledBitmap, 124 + 8, 124 + 7, rgbs)

                            // The block's final point, (132, 132), is read directly with getPixel
                            // and appended.
                            rgbs.add(scaledBitmap.getPixel(124 + 8, 124 + 8))

                            // Each packed colour is split into red, green and blue, dropping
                            // alpha, and list keeps the sampling order.
                            for (rgbDs in rgbs) {
                                val rgbR = RgbColor()
                                val modelColor = rgbDs
                                rgbR.red = Color.red(modelColor)
                                rgbR.green = Color.green(modelColor)
                                rgbR.blue = Color.blue(modelColor)
                                list.add(rgbR)
                            }

                            // Fetched again here as in the hash step, but a different shared
                            // statement is used below.
                            val mediaDao = DatabaseProvider.mediaDao(rgbFetchService)
                            val database = mediaDao.database as RoomDatabase
                            database.assertNotSuspendingTransaction()
                            // The colour update has its own shared statement, separate from the
                            // hash update. Placeholder 1 takes the JSON and placeholder 2 the row
                            // id.
                            val updateStatement = mediaDao.configModule as SharedSQLiteStatement
                            val statement: SupportSQLiteStatement = updateStatement.acquire()
                            // Serialized as one JSON list using the type from MediaListTypeToken.
                            val rgbJson: String? = Gson().toJson(list, MediaListTypeToken().type)
                            // A null JSON is bound as SQL NULL rather than left unbound.
                            if (rgbJson == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindString(1, rgbJson)
                            }
                            if (modelId == null) {
                                statement.bindNull(2)
                            } else {
                                statement.bindLong(2, modelId)
                            }
                            // Uses the same transaction and release pattern as the hash update.
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                                updateStatement.release(statement)
                            }
                        }
                    }
                }

                // Sent whether the loop finished, was stopped early or had nothing to scan.
                rgbFetchService.sendProgress(arrayOf("102", "List successfully updated."))

                Log.d(rgbFetchService.logTag, "setRgbList: Done")
                // The service stops itself after the scan, so each start makes one pass over the
                // list.
                rgbFetchService.stopSelf()
                Unit
            }
        }
    }
}
