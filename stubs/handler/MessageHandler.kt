// Stands in for the media-player library's RTSP message listener, told of each response by the
// client it serves, and for the response values it is handed (a DESCRIBE response: kind 24,
// headers and session description; a PLAY response: range and RTP-Info list).
package handler

class MessageHandler private constructor(
    @JvmField val client: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    constructor(client: Any?) : this(client, 0, null, null)
    constructor(kind: Int, first: Any?, second: Any?) : this(null, kind, first, second)
    constructor(first: Any?, second: Any?) : this(null, 0, first, second)

    /** The last response of each kind, as received. */
    @JvmField
    var description: MessageHandler? = null
    @JvmField
    var supportedMethods: parts.MessageParts? = null
    @JvmField
    var paused = false
    @JvmField
    var playback: MessageHandler? = null
    @JvmField
    var session: parts.MessageParts? = null

    fun onBodyResponse(response: MessageHandler) {
        description = response
    }

    fun onMethodsResponse(methods: parts.MessageParts) {
        supportedMethods = methods
    }

    fun onEmptyResponse() {
        paused = true
    }

    fun onRangeResponse(response: MessageHandler) {
        paused = false
        playback = response
    }

    fun onSessionResponse(response: parts.MessageParts) {
        session = response
        (client as? rtsp.RtspClient)?.sessionId = (response.value as? rtsp.RtspMessageUtil.SessionHeader)?.sessionId
    }
}
