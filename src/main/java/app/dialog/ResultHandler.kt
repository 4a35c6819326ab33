/*
 * Acts as one result callback whose behaviour is chosen by kind, with first and second holding the
 * objects that branch needs. The general constructor takes all three values, while the
 * one-argument constructor fixes kind 5 and stores its argument as first. invoke casts its
 * argument and both fields to the types its branch expects, so pairing a kind with the wrong
 * objects throws ClassCastException. Several kinds share one delete fallback: on failure a
 * one-second runnable is posted and the file is rescanned.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.storage.FileActions
import app.album.MediaItem
import app.files.FileDirItem
import app.gallery.action.BaseFileActivity
import app.gallery.action.PermissionResultCallback
import app.gallery.media.SimilarMedia
import app.gallery.similar.MediaScanDeleteListener
import app.holder.HandlerHolder
import app.listener.MediaActionLambda
import app.media.MediaActionTask
import app.util.AppUtils
import com.BelmeNex.activity.ActivityCopyMove
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview

class ResultHandler : (Any?) -> Unit {
    /**
     * Kinds 0 to 9 have their own branches; every other value falls into the last branch.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(lock: kotlinx.coroutines.sync.g_2) : super() {
        this.kind = 5
        this.first = lock
        this.second = null
    }

    /**
     * The type of obj depends on kind: Boolean for delete results, Throwable for kinds 1, 4 and 5,
     * String for kind 2, Number for kind 3.
     */
    override fun invoke(obj: Any?) {
        val payload = second
        val target = first
        when (kind) {
            0 -> {
                val success = obj as Boolean

                Log.e("g13t", "$success------------deleteFromMediaStore------------")
                // When the file could not be deleted directly, rescan it and remove it through the media store
                if (!success) {
                    target as Context
                    payload as MediaItem
                    // ScanCompletedListener kind 0 clears every message on this handler when the
                    // scan completes, so CallbackRunnable(2) runs only if no scan result arrives
                    // within 1000 ms.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(CallbackRunnable(2), 1000L)
                    MediaScannerConnection.scanFile(
                        target.applicationContext, arrayOf(payload.path),
                        null, ScanCompletedListener(
                            target,
                            handler
                        )
                    )
                }
            }
            // Cancels the runnable held in second on the holder's handler once this result
            // arrives.
            1 -> {
                val cause = obj as Throwable

                run {
                    target as HandlerHolder
                    payload as Runnable
                    target.handler.removeCallbacks(payload)
                }
            }
            // After a copy or move it clears temp_folder_path, passes the new path and a path
            // built from the first source item to MediaActionLambda kind 12, then deletes entries
            // at the destination paths; an empty list throws at first().
            2 -> {
                val newPath = obj as String

                target as ActivityCopyMove
                target.applicationContext.getSharedPreferences("Gallery_Preference", 0).edit()
                    .putString("temp_folder_path", "").apply()

                Log.d("aj12", "copyMoveTo Done 01: $newPath")

                com.bumptech.glide.d_2.e(
                    MediaActionLambda(
                        12, target.applicationContext,
                        newPath
                    )
                )
                payload as ArrayList<FileDirItem>
                com.bumptech.glide.d_2.e(
                    MediaActionLambda(
                        12, target.applicationContext,
                        com.bumptech.glide.e_2.A(payload.first().path)
                    )
                )

                // Example: newPath /a/b and an item named c.jpg give /a/b/c.jpg.
                val dstFilePaths = ArrayList<String>(payload.size)
                for (fileDir in payload) {
                    dstFilePaths.add("$newPath/${fileDir.name}")
                }
                FileActions.deleteFileEntries(target, dstFilePaths.toList(), MediaActionTask(target, 1))
            }
            // The integer is always forwarded; only for 0, with d_2.m() true, does the
            // Activity_G_Album request permission 6, plus permission 5 on API 33 or newer.
            3 -> {
                val result = obj as Number
                val intValue = result.toInt()

                (target as (Int) -> Unit).invoke(intValue)

                if (intValue == 0 && com.bumptech.glide.d_2.m()) {
                    val callback = PermissionResultCallback.PRIMARY
                    val activity: BaseFileActivity = payload as Activity_G_Album
                    activity.handlePermission(6, callback)
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.handlePermission(5, PermissionResultCallback.SECONDARY)
                    }
                }
            }
            // Passes field f of the object in second to c on the object in first.
            4 -> {
                val cause = obj as Throwable

                run {
                    val owner = (payload as kotlinx.coroutines.sync.c_2).f
                    (target as kotlinx.coroutines.sync.g_2).c(owner)
                }
            }
            // Same call as kind 4 but passes second itself, which the one-argument constructor
            // sets to null.
            5 -> {
                val cause = obj as Throwable

                run {
                    (target as kotlinx.coroutines.sync.g_2).c(payload)
                }
            }
            // If granted on API 31 or newer, it opens manage-media settings for this package with
            // request code 303 and stores second as pendingAction even when launching fails. Below
            // API 31 it saves avoid_showing_all_files_prompt instead.
            6 -> {
                val granted = obj as Boolean

                if (granted) {
                    val isAtLeastS = Build.VERSION.SDK_INT >= 31
                    target as Activity
                    if (isAtLeastS) {
                        payload as () -> Unit
                        val callIntent = Intent(Settings.ACTION_REQUEST_MANAGE_MEDIA)
                        callIntent.data = Uri.parse("package:${target.packageName}")
                        try {
                            target.startActivityForResult(callIntent, 303)
                        } catch (anfe: Exception) {
                            AppUtils.showException(target, anfe)
                        }
                        BaseFileActivity.pendingAction = payload
                    } else {
                        target.applicationContext.getSharedPreferences("Gallery_Preference", 0).edit()
                            .putBoolean("avoid_showing_all_files_prompt", true).apply()
                    }
                }
            }
            // Kinds 7 to 9 and the final branch repeat the kind 0 fallback for a SimilarMedia
            // path, using their own activity type, CallbackRunnable number and
            // MediaScanDeleteListener.
            7 -> {
                val success = obj as Boolean

                if (!success) {
                    val groups = ActivitySimilarDisplay.similarGroups
                    target as ActivitySimilarDisplay
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(CallbackRunnable(4), 1000L)
                    MediaScannerConnection.scanFile(
                        target.applicationContext, arrayOf((payload as SimilarMedia).path),
                        null, MediaScanDeleteListener(handler, target)
                    )
                }
            }
            8 -> {
                val success = obj as Boolean

                if (!success) {
                    val mode = ActivitySimilarPreview.DEFAULT_MODE
                    target as ActivitySimilarPreview
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(CallbackRunnable(5), 1000L)
                    MediaScannerConnection.scanFile(
                        target.applicationContext, arrayOf((payload as SimilarMedia).path),
                        null, MediaScanDeleteListener(handler, target)
                    )
                }
            }
            9 -> {
                val success = obj as Boolean

                if (!success) {
                    val groups = ActivityDuplicatePhotos.duplicateGroups
                    target as ActivityDuplicatePhotos
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(CallbackRunnable(6), 1000L)
                    MediaScannerConnection.scanFile(
                        target.applicationContext, arrayOf((payload as SimilarMedia).path),
                        null, MediaScanDeleteListener(handler, target)
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 9 lands here, so first must be an
                // ActivityExactSimilarPreview and second a SimilarMedia.
                val success = obj as Boolean

                if (!success) {
                    val index = ActivityExactSimilarPreview.DEFAULT_INDEX
                    target as ActivityExactSimilarPreview
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(CallbackRunnable(7), 1000L)
                    MediaScannerConnection.scanFile(
                        target.applicationContext, arrayOf((payload as SimilarMedia).path),
                        null, MediaScanDeleteListener(handler, target)
                    )
                }
            }
        }
    }
}
