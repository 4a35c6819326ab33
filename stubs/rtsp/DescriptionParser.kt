// Stands in for the media-player library's SDP parser: a session description as its "t=value"
// lines.
package rtsp

object DescriptionParser {
    class Description(@JvmField val lines: List<Pair<Char, String>>)

    @JvmStatic
    fun parse(sdp: String): Description {
        val lines = ArrayList<Pair<Char, String>>()
        for (line in sdp.split("\r\n", "\n")) {
            if (line.isEmpty()) continue
            if (line.length < 2 || line[1] != '=') throw player.MalformedMessageException.create("Malformed SDP line: $line", null)
            lines.add(line[0] to line.substring(2))
        }
        return Description(lines)
    }
}
