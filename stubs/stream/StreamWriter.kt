// Stands in for the media-player library's RTSP message channel sender: the socket output it
// writes to, and the channel state (closed or not, and the handler told of a failed write).
package stream

import java.io.OutputStream

class StreamWriter(@JvmField val output: OutputStream, @JvmField val state: ChannelState) {
    class ChannelState(@JvmField val handler: ((ByteArray?, Exception) -> Unit)?) {
        @JvmField
        var released = false
    }
}
