/*
 * Finishes a rescan-then-delete by cancelling the pending fallback, deleting the scanned URI
 * through the content resolver, then running a callback: NoOpCallback for kind 0, the given
 * MediaActionLambda for kind 1.
 */
package app.dialog

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import app.listener.MediaActionLambda

class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    private val kind: Int
    private val handler: Handler
    private val context: Context
    private val callback: () -> Any?

    constructor(context: Context, handler: Handler) : super() {
        this.kind = 0
        this.handler = handler
        this.context = context
        this.callback = NoOpCallback
    }

    constructor(handler: Handler, context: Context, callback: MediaActionLambda) : super() {
        this.kind = 1
        this.handler = handler
        this.context = context
        this.callback = callback
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        when (kind) {
            0 -> {
                // Passing null removes every pending callback and message on this handler, not
                // only the fallback runnable.
                handler.removeCallbacksAndMessages(null)
                try {
                    // A null uri makes !! throw inside the try, so it is swallowed like a failed
                    // delete and the callback still runs.
                    context.applicationContext.contentResolver.delete(uri!!, null, null)
                } catch (e: Exception) {
                }
                callback.invoke()
            }
            else -> {
                handler.removeCallbacksAndMessages(null)
                try {
                    context.applicationContext.contentResolver.delete(uri!!, null, null)
                } catch (e: Exception) {
                }
                callback.invoke()
            }
        }
    }
}
