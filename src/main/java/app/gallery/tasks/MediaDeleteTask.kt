/*
 * Runs on demand as a no-argument function, doing one of two jobs for the photos screen. Which
 * constructor built it decides the job: the (activity, list) form requests deletion and the (list,
 * activity) form totals sizes. Deletion goes through MediaStore.createDeleteRequest, which shows
 * the system confirmation. The outcome returns to the activity under request code 101.
 */
package app.gallery.tasks

import ad.dispatch.DispatchRunnable
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import app.media.util.MediaUtils as FileUtils
import com.BelmeNex.ss.ActivitySsPhotos
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MediaDeleteTask private constructor(
    private val mode: Int,
    private val list: ArrayList<Any>,
    private val activity: ActivitySsPhotos
) : Lambda<Any>(0), () -> Any {

    // Mode 0: asks the system to delete the selected items
    constructor(
        activity: ActivitySsPhotos,
        list: ArrayList<Any>
    ) : this(0, list, activity)

    // Mode 1: sums the sizes of the given items
    constructor(
        list: ArrayList<Any>,
        activity: ActivitySsPhotos
    ) : this(1, list, activity)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                for (media in activity.selectedItems) {
                    // URIs are appended to the given list, so anything already in it is also part
                    // of the request.
                    list.add(FileUtils.getMediaUri(media))
                }
                val request = MediaStore.createDeleteRequest(
                    activity.contentResolver, list as ArrayList<Uri>
                )
                ActivityCompat.startIntentSenderForResult(
                    activity,
                    request.intentSender,
                    101,
                    null, 0, 0, 0, null
                )
                return Unit
            }
            else -> {
                val sizeRef = Ref.LongRef()
                for (item in list) {
                    // If the activity is destroyed partway through, the task returns without
                    // posting a total.
                    if (activity.isDestroyed) return Unit
                    sizeRef.element += (item as app.album.MediaItem).size
                }
                // The total travels in a LongRef; for items with sizes 1500 and 2500 it holds 4000
                // when posted.
                activity.runOnUiThread(DispatchRunnable(18, activity, sizeRef))
                return Unit
            }
        }
    }
}
