// Stands in for the media-player library's utility constants and names: the platform SDK level
// and the name of a track type.
package util

import android.os.Build

object MainThreadRunnable {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun trackTypeName(trackType: Int): String = when (trackType) {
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
