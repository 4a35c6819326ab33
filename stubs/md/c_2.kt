// Stands in for a merged class of the media player library under its shortened name; kind 20 is a
// FLAC seek table: the sample number and byte offset of each seek point.
package md

class c_2(@JvmField val kind: Int, @JvmField val pointSampleNumbers: LongArray, @JvmField val pointOffsets: LongArray)
