/*
 * Turns one callback result into background work chosen by kind. It casts the four captured values
 * to the types that kind needs, so a mismatch between kind and values throws ClassCastException
 * when invoke runs. Kinds 0, 2 and any other kind expect a Boolean and, only when it is true, run
 * a SelectionActionTask, LoadMediaLambda or LoadMediaTask through MediaUtils.runOffMainThread.
 * Kind 1 expects a map of strings to string lists, shows a toast, then passes a TagActionTask
 * built from the captured values and the map to d_2.e.
 */
package app.gallery.action

import com.BelmeNex.R
import app.gallery.LoadMediaLambda
import app.gallery.LoadMediaTask
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.TagAdapter
import app.media.util.MediaUtils
import app.util.AppUtils
import com.BelmeNex.activity.Activity_G_Preivew
import databinding.ItemTagBinding
import databinding.ConflictDialogBinding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.tags.TagModel

// Reacts to a dialog result; the meaning of the four captured values depends on kind.
class ActionResultHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The generic casts are checked only against the raw type at runtime, so a wrong element type
     * fails later, where the elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                // A null or non-Boolean result throws here, and false ends the call with no work.
                val flag = it as Boolean
                if (flag) {
                    // The trailing 1 is SelectionActionTask's own kind, which makes it load all
                    // tags and refresh the tag view off the main thread.
                    MediaUtils.runOffMainThread(
                        SelectionActionTask(
                            first as Ref.ObjectRef<Collection<TagModel>>,
                            second as Activity_G_Preivew,
                            third as ItemTagBinding,
                            fourth as TagAdapter,
                            1
                        )
                    )
                }
            }
            1 -> {
                val uriMap = it as LinkedHashMap<String?, ArrayList<String?>?>
                val context = first as BaseFileActivity
                val message = context.getString(R.string.moving_and_tagging)
                AppUtils.showToast(context, 0, message)
                com.bumptech.glide.d_2.e(
                    TagActionTask(
                        second as ArrayList<String>,
                        third as String,
                        uriMap,
                        fourth as Ref.IntRef,
                        context,
                        3
                    )
                )
            }
            2 -> {
                val flag = it as Boolean
                if (flag) {
                    MediaUtils.runOffMainThread(
                        LoadMediaLambda(
                            first as Ref.ObjectRef<Any?>,
                            second as MediaAdapter2,
                            third as ConflictDialogBinding,
                            fourth as TagAdapter,
                            1
                        )
                    )
                }
            }
            else -> {
                val flag = it as Boolean
                if (flag) {
                    MediaUtils.runOffMainThread(
                        LoadMediaTask(
                            first as Ref.ObjectRef<Any?>,
                            second as MediaGridAdapter2,
                            third as ConflictDialogBinding,
                            fourth as TagAdapter,
                            1
                        )
                    )
                }
            }
        }
        return Unit
    }
}
