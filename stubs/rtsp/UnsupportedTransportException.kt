// Stands in for the media-player library's RTSP exception for a server that rejects UDP transport.
package rtsp

import errors.RequestException

class UnsupportedTransportException(message: String?) : RequestException(message)
