package tasks

import app.media.util.MediaUtils

/**
 * Runs work away from the main thread: on the main thread each call starts a new thread, elsewhere
 * the work runs at once on the caller's thread.
 */
object BackgroundRunner {

    @JvmStatic
    fun runOffMainThread(action: () -> Any?) {
        MediaUtils.runOffMainThread(action)
    }

    @JvmStatic
    fun execute(action: () -> Any?) {
        MediaUtils.runOffMainThread(action)
    }

    @JvmStatic
    fun runInBackground(action: () -> Any?) {
        MediaUtils.runOffMainThread(action)
    }
}
