// Stands in for the media player library's metadata input buffer (renamed): the data and its
// buffer flags; shouldSkip tells whether a flag is set.
package decoder

import java.nio.ByteBuffer

class ImageSource(@JvmField val buffer: ByteBuffer, @JvmField val flags: Int) {
    fun shouldSkip(flag: Int): Boolean = flags and flag == flag
}
