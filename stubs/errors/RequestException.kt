// Stands in for the media-player library's RTSP playback exception.
package errors

open class RequestException : java.io.IOException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
