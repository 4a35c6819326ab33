/*
 * Runs tag work for the preview screen on whatever thread invokes it, with the meaning of each
 * slot fixed by the two public constructors. Kinds 0 and 1 read all tags from the database,
 * publish them through the shared ObjectRef and post either TagVisibilityTask or TagListUpdater to
 * the main thread. Kind 2 marks a media item as tagged, adds its missing tag links and then posts
 * a ScreenUpdateRunnable holding the dialog.
 */
package app.gallery.action

import com.BelmeNex.activity.Activity_G_Preivew
import app.gallery.TagAdapter
import app.album.MediaItem
import app.album.MediaRecord as MediaTag
import android.app.Dialog
import database.DatabaseProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import databinding.ItemTagBinding
import app.tags.TagModel

// kind 0/1: loads all tags and updates the tag view; kind 2: links the chosen tags to a media item.
class SelectionActionTask private constructor(
    private val ref: Any,
    private val activity: Activity_G_Preivew,
    private val payload: Any,
    private val callback: Any,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {

    constructor(
        ref: Ref.ObjectRef<*>,
        activity: Activity_G_Preivew,
        tagBinding: ItemTagBinding,
        tagAdapter: TagAdapter,
        kind: Int,
    ) : this(ref as Any, activity, tagBinding as Any, tagAdapter as Any, kind)

    /**
     * Always builds kind 2, and only the map's keys, which are tag ids, are used.
     */
    constructor(
        tagIndex: MediaItem,
        tags: HashMap<Int, *>,
        activity: Activity_G_Preivew,
        dialog: Dialog,
    ) : this(tagIndex, activity, tags, dialog, 2)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                enabledialog(activity)
            }
            1 -> {
                enabledialog(activity)
            }
            else -> {
                val tagIndex = ref as MediaItem
                tagIndex.tagged = 1
                val mediaId = tagIndex.id
                @Suppress("UNCHECKED_CAST")
                val tags = payload as HashMap<Int, *>
                // Each link is checked first, so repeats are skipped: with keys {3, 7} and link
                // (3, id) already stored, only (7, id) is inserted.
                for (tag in tags.keys) {
                    if (!DatabaseProvider.getMediaTagDao(activity.applicationContext).existsTagMedia(tag, mediaId))
                        DatabaseProvider.getMediaTagDao(activity.applicationContext).insertTagMedia(MediaTag(tag, mediaId))
                }
                // Runs even for an empty map, so the item is stored as tagged with no links.
                DatabaseProvider.getMediaDao(activity.applicationContext).updateTagById(mediaId, 1)
                activity.runOnUiThread(ScreenUpdateRunnable(20, activity, callback as Dialog))
            }
        }
        return Unit
    }

    private fun enabledialog(activity: Activity_G_Preivew) {
        val listTags = DatabaseProvider.getTagDao(activity.applicationContext).getAllTags()
        @Suppress("UNCHECKED_CAST")
        val ref = ref as Ref.ObjectRef<Collection<TagModel>>
        // Set before posting, so both the posted UI task and the ref's other holder see the loaded
        // list.
        ref.element = listTags
        if (listTags.isEmpty()) {
            activity.runOnUiThread(TagVisibilityTask(payload as ItemTagBinding, kind))
        } else {
            activity.runOnUiThread(
                TagListUpdater(payload as ItemTagBinding, callback as TagAdapter, ref, kind),
            )
        }
    }
}
