/*
 * Reads every row from the thumbnail DAO into a shared Ref holder, then hands the outcome to the
 * UI thread. An empty result goes to TagVisibilityRunnable, and a non-empty one goes to
 * TagListRunnable along with the holder. The two mode branches run the same steps and differ only
 * in the mode number passed on to those runnables.
 */
package app.gallery

import android.app.Activity
import databinding.ConflictDialogBinding
import gallery.util.AppHelpers
import kotlin.jvm.internal.Ref

class LoadMediaLambda(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val adapter: MediaAdapter2,
    private val callback: ConflictDialogBinding,
    private val action: TagAdapter,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val mediaAdapter = adapter
                // The result is stored in the ObjectRef rather than a local, so TagListRunnable,
                // which gets the same ref, reads it when it runs on the UI thread.
                resultHolder.element = AppHelpers.getThumbnailDao(mediaAdapter.activity).getAll()
                val activity: Activity = mediaAdapter.activity
                // The cast requires getAll to return a Collection, and an empty one sends the
                // visibility runnable instead of the list runnable.
                val empty = (resultHolder.element as Collection<*>).isEmpty()
                if (empty) {
                    activity.runOnUiThread(TagVisibilityRunnable(callback, 0))
                } else {
                    activity.runOnUiThread(TagListRunnable(callback, action, resultHolder, 0))
                }
            }

            else -> {
                val mediaAdapter = adapter
                resultHolder.element = AppHelpers.getThumbnailDao(mediaAdapter.activity).getAll()
                val activity: Activity = mediaAdapter.activity
                val empty = (resultHolder.element as Collection<*>).isEmpty()
                if (empty) {
                    activity.runOnUiThread(TagVisibilityRunnable(callback, 1))
                } else {
                    activity.runOnUiThread(TagListRunnable(callback, action, resultHolder, 1))
                }
            }
        }
    }
}
