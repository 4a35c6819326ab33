// Stands in for the media-player library's platform version constant.
package platform

import android.os.Build

object PlatformInfo {
    @JvmField
    val version: Int = Build.VERSION.SDK_INT
}
