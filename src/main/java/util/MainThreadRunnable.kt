package util

import android.os.Build
import app.gallery.TagAdapter
import app.tags.TagModel
import databinding.ItemTagBinding
import kotlin.jvm.internal.Ref

/**
 * kind picks the work run on the main thread; first, second and third are cast for that kind.
 */
class MainThreadRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // 17: the tags loaded into the Ref replace the progress view in the tag list.
            else -> {
                val tagBinding = second as ItemTagBinding
                tagBinding.progressView.visibility = 8
                tagBinding.tagsView.visibility = 0
                @Suppress("UNCHECKED_CAST")
                (third as TagAdapter).setTagList((first as Ref.ObjectRef<*>).element as ArrayList<TagModel>)
            }
        }
    }

    companion object {
        @JvmField
        val sdkInt: Int = Build.VERSION.SDK_INT

        /** Readable name of a track type, as used in log messages. */
        @JvmStatic
        fun trackTypeName(trackType: Int): String {
            return when (trackType) {
                -2 -> "none"
                -1 -> "unknown"
                0 -> "default"
                1 -> "audio"
                2 -> "video"
                3 -> "text"
                4 -> "image"
                5 -> "metadata"
                6 -> "camera motion"
                else -> if (trackType >= 10000) "custom ($trackType)" else "?"
            }
        }
    }
}
