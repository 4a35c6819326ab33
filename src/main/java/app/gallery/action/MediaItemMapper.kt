/*
 * Bundles three single-argument functions, picked by type. Type 0 turns a MediaItem into a
 * FileDirItem built from its path, while types 1 and 2 only cast the argument to Number and return
 * Unit. The companion holds one shared instance per type.
 */
package app.gallery.action

import app.album.MediaItem
import app.files.FileDirItem
import kotlin.jvm.internal.Lambda

class MediaItemMapper(arity: Int, @JvmField val type: Int) : Lambda<Any>(arity), (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        when (type) {
            0 -> {
                // Turns a media item into a file item named after its path
                val media = item as MediaItem
                val path = media.path
                return FileDirItem(path, com.bumptech.glide.e_2.w(path))
            }
            1 -> {
                (item as Number).toInt()
                return Unit
            }
            else -> {
                (item as Number).toInt()
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val MAPPER = MediaItemMapper(1, 0)

        @JvmField
        val INT_NO_OP = MediaItemMapper(1, 1)

        @JvmField
        val INT_NO_OP_OTHER = MediaItemMapper(1, 2)
    }
}
