// Stands in for the media-player library's RTSP headers (case-insensitive names, several values
// each).
package rtsp

import parts.MessageParts

class RtspHeaders(parts: MessageParts) {
    private val headers: Map<String, List<String>> = parts.headers

    fun get(name: String): String? = headers[name]?.firstOrNull()

    fun values(name: String): List<String> = headers[name] ?: emptyList()

    fun asMultimap(): Multimap = Multimap(headers)

    class Multimap(private val headers: Map<String, List<String>>) {
        fun keys(): Keys = Keys(headers.keys)

        fun get(name: String): List<String> = headers[name] ?: emptyList()
    }

    class Keys(private val names: Set<String>) {
        fun elementIterator(): Iterator<Any?> = names.iterator()
    }
}
