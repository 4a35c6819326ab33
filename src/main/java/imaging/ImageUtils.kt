package imaging

import android.graphics.Bitmap
import android.util.Log

/** Small image helpers: pixel sampling for the similar-photo scan, and reports written to the log. */
object ImageUtils {
    /** Adds the colour of the pixel at ([x], [y]) of [bitmap] to [colors]. */
    @JvmStatic
    fun addPixel(bitmap: Bitmap, x: Int, y: Int, colors: MutableList<Int>) {
        colors.add(bitmap.getPixel(x, y))
    }

    /** Writes [message] to the log at [priority] (2 is Log.VERBOSE). */
    @JvmStatic
    fun report(priority: Int, message: String) {
        Log.println(priority, "ImageUtils", message)
    }
}
