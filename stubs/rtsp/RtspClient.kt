// Stands in for the media-player library's RTSP client: its session state, the requests waiting
// for a response (by CSeq), the sender of requests and responses, and the listener told of
// errors. Messages go out as lines through its channel.
package rtsp

import android.net.Uri
import android.util.Log
import android.util.SparseArray
import holder.NumberedPair
import parts.MessageParts

class RtspClient(
    @JvmField val listener: Listener,
    @JvmField var requestUri: Uri,
    @JvmField val userAgent: String,
    @JvmField val channel: Channel,
) {
    interface Listener {
        fun onError(message: String, error: Throwable?)
    }

    /** Writes one message, given as its lines. */
    interface Channel {
        fun send(lines: List<String>)
    }

    @JvmField
    var userInfo: String? = RtspMessageUtil.parseUserInfo(requestUri)
    @JvmField
    var authRetried = false
    lateinit var authInfo: RtspMessageUtil.AuthInfo
    @JvmField
    var retryState = 0
    @JvmField
    var sessionId: String? = null
    /** number is the CSeq of the next outgoing message. */
    @JvmField
    val responseSender = NumberedPair(0, null, this)

    private val pendingRequests = SparseArray<RtspRequest>()
    private val messageSender = MessageSender()

    init {
        requestUri = RtspMessageUtil.stripUserInfo(requestUri)
    }

    inner class MessageSender {
        private var lastRequest: RtspRequest? = null

        /** Starts the session with OPTIONS. */
        fun sendInitialRequest(uri: Uri, sessionId: String?) = send(uri, 4, sessionId)

        fun retryLastRequest() {
            val request = lastRequest ?: return
            send(request.uri, request.method, sessionId)
        }

        private fun send(uri: Uri, method: Int, sessionId: String?) {
            val cSeq = responseSender.number++
            val parts = MessageParts(userAgent, sessionId, cSeq)
            val request = RtspRequest(uri, method, parts.toHeaders())
            pendingRequests.put(cSeq, request)
            lastRequest = request
            val lines = ArrayList<String>()
            lines.add("${RtspMessageUtil.methodName(method)} $uri RTSP/1.0")
            for ((name, values) in parts.headers) values.forEach { lines.add("$name: $it") }
            lines.add("")
            lines.add("")
            logLines(this@RtspClient, lines)
            channel.send(lines)
        }
    }

    companion object {
        private const val TAG = "RtspClient"

        @JvmStatic
        fun logLines(client: RtspClient, lines: List<String>) {
            if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, lines.joinToString("\n"))
        }

        @JvmStatic
        fun pendingRequests(client: RtspClient): SparseArray<RtspRequest> = client.pendingRequests

        @JvmStatic
        fun sessionUri(client: RtspClient): Uri = client.requestUri

        @JvmStatic
        fun messageSender(client: RtspClient): MessageSender = client.messageSender

        @JvmStatic
        fun dispatchError(client: RtspClient, error: Throwable) {
            client.listener.onError(error.message ?: error.toString(), error)
        }
    }
}
