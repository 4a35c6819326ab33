package app.gallery.tasks

import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import app.media.util.MediaUtils
import com.BelmeNex.ss.ActivityLargeVideos
import kotlin.jvm.internal.Lambda

/**
 * Asks the system to delete the large videos screen's selected items; the answer comes back to
 * onActivityResult with request code 101. The counterpart of MediaDeleteTask's mode 0.
 */
class MediaDeleteAction(
    private val activity: ActivityLargeVideos,
    private val uris: ArrayList<Uri>
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        for (media in activity.selectedItems) {
            uris.add(MediaUtils.getMediaUri(media))
        }
        val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
        ActivityCompat.startIntentSenderForResult(
            activity, request.intentSender, 101, null, 0, 0, 0, null
        )
        return Unit
    }
}
