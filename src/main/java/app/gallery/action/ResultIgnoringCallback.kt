package app.gallery.action

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of an activity's result launcher; kind names the owner. The album screen (22)
 * registers its launcher but starts nothing through it, so a result leaves the screen as it is.
 */
class ResultIgnoringCallback(private val owner: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
