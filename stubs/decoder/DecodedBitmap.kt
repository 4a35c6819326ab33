// Stands in for the media player library's decoded metadata (renamed): the entries read.
package decoder

class DecodedBitmap(@JvmField val entries: List<Any>)
