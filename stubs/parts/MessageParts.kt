// Stands in for the media-player library's RTSP message pieces: a header builder (kind 13), the
// value parsed from a response header (the Public methods, kind 18 for a Session header), or the
// User-Agent, Session and CSeq headers of an outgoing message.
package parts

import rtsp.RtspHeaders

class MessageParts private constructor(@JvmField val value: Any?, @JvmField val kind: Int, unused: Unit) {
    /** Header names in order, each with its values; names match whatever their case. */
    @JvmField
    val headers = java.util.TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

    constructor(kind: Int) : this(null, kind, Unit)
    constructor(value: Any?) : this(value, 0, Unit)
    constructor(value: Any?, kind: Int) : this(value, kind, Unit)
    constructor(userAgent: String?, sessionId: String?, cSeq: Int) : this(null, 13, Unit) {
        add("CSeq", cSeq.toString())
        if (userAgent != null) add("User-Agent", userAgent)
        if (sessionId != null) add("Session", sessionId)
    }

    fun add(name: String, value: String) {
        headers.getOrPut(name.trim()) { ArrayList() }.add(value.trim())
    }

    /** Each "Name: value" line adds one header value. */
    fun addLines(lines: List<String>) {
        for (line in lines) {
            val colon = line.indexOf(':')
            if (colon > 0) add(line.substring(0, colon), line.substring(colon + 1))
        }
    }

    fun toHeaders(): RtspHeaders = RtspHeaders(this)
}
