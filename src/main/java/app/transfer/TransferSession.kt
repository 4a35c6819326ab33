package app.transfer

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.util.Pair
import app.callback.TaggedLambda
import app.files.FileDirItem
import app.gallery.DeferredAction
import app.gallery.action.BaseFileActivity
import app.gallery.action.CopyMoveResultReporter
import app.storage.FileActions
import app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Copies (isCopy) or moves the items of the pair's first list into the folder named by its
 * second value, in the background, with a progress notification. An item whose target already
 * exists follows its answer in conflictResolutions (keyed by target path, or "" for all): 1 skip,
 * 4 keep both under a free name, 3 merge a folder into the existing one, anything else replace.
 * A move deletes each source once it was copied. The outcome goes to reporter, and the media
 * store is told about the changed files.
 */
class TransferSession(
    val activity: BaseFileActivity,
    private val isCopy: Boolean,
    private val conflictResolutions: LinkedHashMap<String, Any>,
    private val reporter: CopyMoveResultReporter
) : AsyncTask<Pair<*, *>, Void, Boolean>() {

    val context: BaseFileActivity get() = activity

    /** The notification's title says copying when set, moving otherwise. */
    val openedFromActivity = isCopy
    val channelId = "Copy_Move"
    private val notificationId = 6
    val notificationBuilder = NotificationCompat.Builder(activity, channelId)

    /** Bytes copied so far; progressLimit is the total in thousands of bytes. */
    var progress = 0L
    var progressLimit = 0L
    var limitReached = false

    var fileItems = ArrayList<FileDirItem>()
    private var destinationPath = ""
    private var copiedCount = 0

    /** Folders whose contents were listed, and the (source, target) pairs found in them. */
    val handledItems = ArrayList<FileDirItem>()
    private val pendingFiles = ArrayList<kotlin.Pair<FileDirItem, FileDirItem>>()

    private val handler = Handler(Looper.getMainLooper())
    private val refresh = object : Runnable {
        override fun run() {
            TransferTask(this@TransferSession, 1).run()
            if (!limitReached) handler.postDelayed(this, 500L)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun doInBackground(vararg params: Pair<*, *>): Boolean {
        val pair = params[0]
        fileItems = pair.first as ArrayList<FileDirItem>
        destinationPath = pair.second as String
        progressLimit = fileItems.sumOf { it.calculateSize(activity) } / 1000
        activity.runOnUiThread {
            TransferTask(this, 0).run()
            handler.postDelayed(refresh, 500L)
        }
        return try {
            for (item in fileItems) {
                if (transferItem(item, destinationPath)) copiedCount++
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onPostExecute(success: Boolean) {
        handler.removeCallbacks(refresh)
        AppUtils.getNotificationManager(activity).cancel(notificationId)
        if (success) {
            reporter.reportResult(destinationPath, isCopy, copiedCount == fileItems.size, fileItems.size == 1)
            TaggedLambda(this, 5).invoke(true)
        } else {
            reporter.showFailure()
        }
    }

    fun updateNotification() {
        notificationBuilder.setProgress(progressLimit.toInt(), (progress / 1000).toInt(), false)
        AppUtils.getNotificationManager(activity).notify(notificationId, notificationBuilder.build())
    }

    fun addFileInfo(source: FileDirItem, destination: FileDirItem) {
        pendingFiles.add(kotlin.Pair(source, destination))
    }

    fun copyTimestamps(source: FileDirItem, destination: FileDirItem) {
        File(destination.path).setLastModified(File(source.path).lastModified())
    }

    /** True when the item ended up at the destination. */
    private fun transferItem(item: FileDirItem, destinationDir: String): Boolean {
        var target = File(destinationDir, item.name ?: File(item.path).name)
        if (target.exists()) {
            val answer = (conflictResolutions[target.absolutePath] ?: conflictResolutions[""]) as Int?
            when (answer) {
                1 -> return false
                4 -> target = activity.findAvailableFile(target)
                3 -> if (!item.isDirectory || !target.isDirectory) target.deleteRecursively()
                else -> target.deleteRecursively()
            }
        }
        val copied = if (item.isDirectory) copyFolder(item, target) else copyFile(item, target)
        if (copied && !isCopy) File(item.path).deleteRecursively()
        return copied
    }

    private fun copyFolder(folder: FileDirItem, target: File): Boolean {
        if (!target.exists() && !target.mkdirs()) return false
        val children = File(folder.path).listFiles()?.map {
            FileDirItem(it.absolutePath, it.name, it.isDirectory, 0, it.length(), it.lastModified())
        } ?: emptyList()
        // The children not yet at the target are recorded through addFileInfo.
        pendingFiles.clear()
        FileScanAction(target.absolutePath, this, folder, 0).invoke(ArrayList(children))
        val toCopy = ArrayList(pendingFiles)
        var all = true
        for ((source, destination) in toCopy) {
            val ok = if (source.isDirectory) copyFolder(source, File(destination.path)) else copyFile(source, File(destination.path))
            if (!ok) all = false
        }
        // Children already present are merged into: their own contents are handled the same way.
        for (child in children) {
            val existing = File(target, child.name ?: continue)
            if (child.isDirectory && toCopy.none { it.first.path == child.path } && existing.isDirectory) {
                if (!copyFolder(child, existing)) all = false
            }
        }
        return all
    }

    private fun copyFile(source: FileDirItem, target: File): Boolean {
        target.parentFile?.mkdirs()
        FileInputStream(source.path).use { input ->
            FileOutputStream(target).use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    progress += read
                }
            }
        }
        val destination = FileDirItem(target.absolutePath, target.name)
        if (activity.applicationContext.getSharedPreferences("Gallery_Preference", 0).getBoolean("keep_last_modified", true)) {
            // Copies the source's time and rescans the copy.
            DeferredAction(this, source, destination, 2).invoke()
        } else {
            FileActions.scanFile(activity, target.absolutePath, null)
        }
        return true
    }
}
