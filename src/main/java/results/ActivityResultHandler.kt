package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.gallery.media.SimilarSearchTask
import app.gallery.similar.SimilarTask
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos

/**
 * Result of a group preview opened from the similar (kind 11) or exact-duplicate (kind 14) list.
 * The preview answers RESULT_OK when it deleted something; the groups are then read again, the
 * same way onCreate first loads them.
 */
class ActivityResultHandler(private val activity: Activity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        if (kind == 11) {
            val display = activity as ActivitySimilarDisplay
            val task = SimilarTask(0)
            task.activity = display
            task.payload = display.groupFetchListener
            display.databaseIndividualGroup = task
            display.databaseSimilarFind = SimilarSearchTask(display, display.similarFindListener)
            task.execute()
        } else {
            val duplicates = activity as ActivityDuplicatePhotos
            val task = SimilarTask(1)
            task.activity = duplicates
            task.payload = duplicates.groupFetchListener
            duplicates.databaseIndividualGroup = task
            duplicates.databaseSimilarFind = SimilarTask(duplicates, duplicates.similarFetchListener)
            task.execute()
        }
    }
}
