// Stands in for the media player library's parsable byte array under its shortened name: bytes
// read big-endian from a position (b_3) up to the end of the data.
package o4

class r_2(@JvmField val data: ByteArray) {
    /** The read position. */
    @JvmField
    var b_3 = 0

    /** Moves the read position to [position]. */
    fun G(position: Int) {
        b_3 = position
    }

    /** Bytes left to read. */
    fun a(): Int = data.size - b_3

    /** Skips [count] bytes. */
    fun H(count: Int) {
        b_3 += count
    }

    fun v(): Int = data[b_3++].toInt() and 0xFF

    /** Three bytes as an unsigned value. */
    fun x(): Int = (v() shl 16) or (v() shl 8) or v()

    fun h(): Int = (v() shl 24) or (v() shl 16) or (v() shl 8) or v()

    fun p(): Long = (h().toLong() shl 32) or (h().toLong() and 0xFFFFFFFFL)

    /** Copies [length] bytes into [buffer] at [offset]. */
    fun f(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, b_3, buffer, offset, length)
        b_3 += length
    }
}
