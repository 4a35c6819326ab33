// Stands in for the media-player library's parser exception (malformed container data).
package parsing

import java.io.IOException

class ParserException(message: String?) : IOException(message) {
    companion object {
        @JvmStatic
        fun create(message: String?): ParserException = ParserException(message)
    }
}
