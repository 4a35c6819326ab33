// Stands in for the image loader's resource encoder (Glide's ResourceEncoder, renamed): writes a
// resource to a file and says which encode strategy it follows.
package load

import decoder.DecodeOptions
import java.io.File

interface ActionModeCallback {
    fun encode(data: Any, file: File, options: DecodeOptions): Boolean

    fun encodeStrategy(options: DecodeOptions): Int
}
