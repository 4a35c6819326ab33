// Stands in for the media-player library's parser exception for malformed manifest content.
package media

import java.io.IOException

class MalformedContentException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): MalformedContentException = MalformedContentException(message, cause)
    }
}
