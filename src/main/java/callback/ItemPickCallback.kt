package callback

import app.album.MediaItem
import app.gallery.action.TagActionTask
import app.media.util.MediaUtils
import app.tags.TagModel
import com.BelmeNex.activity.Activity_G_Preivew
import databinding.ItemTagBinding
import kotlin.jvm.internal.Ref
import listener.TagSelectionListener

/**
 * Listener of the preview's tag list (kind 5): a tapped tag is taken off the shown media in the
 * background; the shared list and the dialog follow when that is done.
 */
class ItemPickCallback(
    private val activity: Activity_G_Preivew,
    private val media: MediaItem,
    private val tags: Ref.ObjectRef<*>,
    private val binding: ItemTagBinding,
    private val kind: Int
) : TagSelectionListener {
    override fun onTagSelected(tag: TagModel) {
        MediaUtils.runAsync(TagActionTask(activity, media, tag, tags, binding, 2))
    }
}
