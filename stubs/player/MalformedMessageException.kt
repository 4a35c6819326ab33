// Stands in for the media-player library's parser exception for a malformed message.
package player

class MalformedMessageException(message: String?, cause: Throwable?) : Exception(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): MalformedMessageException = MalformedMessageException(message, cause)
    }
}
