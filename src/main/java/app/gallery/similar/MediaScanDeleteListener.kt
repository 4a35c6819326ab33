/*
 * Deletes a just-scanned media item through its content URI, then runs a follow-up Action; it acts
 * as the media scanner's completion listener. Each public constructor ties the listener to one
 * screen class, sets a kind code from 0 to 3 and supplies a default callback, and the private
 * constructor stores all of them. On completion the kind picks a branch. That branch casts owner
 * to its screen and clears every pending message on the shared handler. It then deletes through
 * the owner's application content resolver and invokes the callback, even when the delete threw an
 * Exception.
 */
package app.gallery.similar

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.util.Log
import app.gallery.action.BaseFileActivity
import app.similar.EmptyAction
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import functions.Action

class MediaScanDeleteListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Invoked once per completed scan, after the delete attempt; it is a val fixed by the chosen
     * constructor.
     */
    val callback: Action
    val owner: BaseFileActivity
    val scanHandler: Handler
    /**
     * Selects the branch in onScanCompleted and must match the owner's class, which the public
     * constructors guarantee; otherwise the cast in that branch throws.
     */
    val kind: Int

    // --- Secondary constructor for ActivitySimilarDisplay ---
    constructor(scanHandler: Handler, owner: ActivitySimilarDisplay) : this(
        0, // kind
        scanHandler,
        owner,
        EmptyCallback.emptyAction
    )

    // --- Secondary constructor for ActivitySimilarPreview ---
    constructor(scanHandler: Handler, owner: ActivitySimilarPreview) : this(
        1, // kind
        scanHandler,
        owner,
        EmptyCallback.alternateEmptyAction
    )

    // --- Secondary constructor for ActivityDuplicatePhotos ---
    constructor(scanHandler: Handler, owner: ActivityDuplicatePhotos) : this(
        2, // kind
        scanHandler,
        owner,
        EmptyAction.NO_OP
    )

    // --- Secondary constructor for ActivityExactSimilarPreview ---
    constructor(scanHandler: Handler, owner: ActivityExactSimilarPreview) : this(
        3, // kind
        scanHandler,
        owner,
        EmptyAction.NO_OP_DEFAULT
    )

    // --- Shared constructor ---
    private constructor(kind: Int, scanHandler: Handler, owner: BaseFileActivity, callback: Action) {
        this.kind = kind
        this.scanHandler = scanHandler
        this.owner = owner
        this.callback = callback
    }


    // --- Interface Method ---
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Only uri is used. A null uri makes the !! throw inside the try, so it is handled like
        // any other failed delete and the callback still runs.
        when (kind) {
            0 -> { // ActivitySimilarDisplay
                val localList = ActivitySimilarDisplay.similarGroups

                (owner as ActivitySimilarDisplay).apply {
                    // A null token removes every queued callback and message on this handler,
                    // including ones posted by other code.
                    scanHandler.removeCallbacksAndMessages(null)
                    try {
                        applicationContext.contentResolver.delete(uri!!, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback.invoke()
                }
            }

            1 -> { // ActivitySimilarPreview
                val index = ActivitySimilarPreview.DEFAULT_MODE

                (owner as ActivitySimilarPreview).apply {
                    scanHandler.removeCallbacksAndMessages(null)
                    // This branch and the last one log a fixed message instead of printing the
                    // stack trace; every branch swallows the error.
                    try {
                        applicationContext.contentResolver.delete(uri!!, null, null)
                    } catch (e: Exception) {
                        Log.d("aj12", "rescanAndDeletePath: ex Scan&DeletePath")
                    }
                    callback.invoke()
                }
            }

            2 -> { // ActivityDuplicatePhotos
                val localList = ActivityDuplicatePhotos.duplicateGroups

                (owner as ActivityDuplicatePhotos).apply {
                    scanHandler.removeCallbacksAndMessages(null)
                    try {
                        applicationContext.contentResolver.delete(uri!!, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback.invoke()
                }
            }

            else -> { // ActivityExactSimilarPreview
                // Kind 3 and any other value reach this branch, so the owner must then be an
                // ActivitySimilarPreview's exact counterpart, ActivityExactSimilarPreview.
                val index = ActivityExactSimilarPreview.DEFAULT_INDEX

                (owner as ActivityExactSimilarPreview).apply {
                    scanHandler.removeCallbacksAndMessages(null)
                    try {
                        applicationContext.contentResolver.delete(uri!!, null, null)
                    } catch (e: Exception) {
                        Log.d("aj12", "rescanAndDeletePath: ex Scan&DeletePath")
                    }
                    callback.invoke()
                }
            }
        }
    }
}
