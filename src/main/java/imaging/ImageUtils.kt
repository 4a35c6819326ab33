package imaging

import android.graphics.Bitmap
import android.util.Log

object ImageUtils {

    /** Appends the color of the pixel at ([x], [y]) of [bitmap] to [samples]. */
    @JvmStatic
    fun addPixel(bitmap: Bitmap, x: Int, y: Int, samples: MutableList<Int>) {
        samples.add(bitmap.getPixel(x, y))
    }

    /** Logs [count] occurrences of the event [name]. */
    @JvmStatic
    fun report(count: Int, name: String) {
        Log.d("ImageUtils", "$name: $count")
    }

    @JvmStatic
    fun record(count: Int, name: String) {
        report(count, name)
    }

    /** Logs that the chunk with id [chunkId] was skipped. */
    @JvmStatic
    fun logIgnoredChunk(chunkId: Int, message: String, tag: String) {
        Log.w(tag, message + chunkId)
    }
}
