// Stands in for the media-player library's SmoothStreaming manifest parser: reads the
// SmoothStreamingMedia element and the names of its StreamIndex children.
package manifest

import media.MalformedContentException
import org.xmlpull.v1.XmlPullParser

class ManifestXmlParser(val baseUri: String) {
    fun parse(parser: XmlPullParser): Any {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.START_TAG) {
            if (eventType == XmlPullParser.END_DOCUMENT) throw MalformedContentException.create("Empty manifest: $baseUri", null)
            eventType = parser.next()
        }
        if (parser.name != "SmoothStreamingMedia") throw MalformedContentException.create("Not a SmoothStreaming manifest: ${parser.name}", null)
        fun attr(name: String): String? = parser.getAttributeValue(null, name)
        val major = attr("MajorVersion")?.toIntOrNull() ?: throw MalformedContentException.create("Missing MajorVersion", null)
        val minor = attr("MinorVersion")?.toIntOrNull() ?: throw MalformedContentException.create("Missing MinorVersion", null)
        val timeScale = attr("TimeScale")?.toLongOrNull() ?: 10_000_000L
        val duration = attr("Duration")?.toLongOrNull() ?: 0L
        val isLive = attr("IsLive").toBoolean()
        val names = ArrayList<String>()
        val depth = parser.depth
        while (true) {
            eventType = parser.next()
            if (eventType == XmlPullParser.END_DOCUMENT || (eventType == XmlPullParser.END_TAG && parser.depth == depth)) break
            // Only each StreamIndex's Name or Type attribute is kept here, while the media-player
            // library's parser builds full stream elements with their tracks and chunk times.
            if (eventType == XmlPullParser.START_TAG && parser.name == "StreamIndex") names.add(attr("Name") ?: attr("Type") ?: "")
        }
        return StreamManifest(major, minor, timeScale, duration, isLive, names)
    }
}
