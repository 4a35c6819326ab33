// Stands in for the media-player library's parser exception (malformed data, with its cause).
package parser

import java.io.IOException

class ParserError(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): ParserError = ParserError(message, cause)
    }
}
