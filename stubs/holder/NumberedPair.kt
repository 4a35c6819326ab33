// Stands in for the media-player library's small RTSP holders that pair a number with two values:
// a response (status code, headers, body) or a sender (next CSeq, -, client).
package holder

class NumberedPair(@JvmField var number: Int, @JvmField val first: Any?, @JvmField val second: Any?)
