// Stands in for the image loader's resource encoder (Glide's ResourceEncoder, renamed): writes a
// resource to a file and says which encode strategy it follows.
package load

import com.bumptech.glide.load.Options
import java.io.File

interface ActionModeCallback {
    fun encode(data: Any, file: File, options: Options): Boolean

    fun encodeStrategy(options: Options): Int
}
