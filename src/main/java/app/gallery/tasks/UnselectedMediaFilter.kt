/*
 * Tests whether a media item is not hidden, not marked to hide controls and not listed by the host
 * activity. Mode 0 checks the ActivitySsPreview cached items, and any other mode checks the
 * Activity_G_Preivew hidden paths.
 */
package app.gallery.tasks

import androidx.appcompat.app.AppCompatActivity
import app.album.MediaItem
import app.util.CollectionUtils
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.ss.ActivitySsPreview
import java.util.function.Predicate

class UnselectedMediaFilter(
    private val activity: AppCompatActivity,
    private val mode: Int
) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        val host = activity
        val kind = mode
        val media = t as MediaItem
        var result = false
        when (kind) {
            0 -> {
                // An item passes only if all three checks fail; a hidden item, for example, is
                // rejected before the cached paths are searched. The host cast must match the mode
                // or it throws.
                if (!media.isHidden && !media.hideControls &&
                    !CollectionUtils.contains((host as ActivitySsPreview).cachedItems, media.path)
                ) {
                    result = true
                }
            }
            else -> {
                if (!media.isHidden && !media.hideControls &&
                    !(host as Activity_G_Preivew).hiddenPaths.contains(media.path)
                ) {
                    result = true
                }
            }
        }
        return result
    }
}
