// Stands in for a RIFF file reader: reads chunk ids (four ASCII characters) and little-endian
// chunk sizes from its input, and skips chunk bodies.
package riff

import streams.CountingReader
import java.io.IOException
import java.io.InputStream

class ChunkReader(input: InputStream) {
    @JvmField
    val input: InputStream = CountingReader(input)

    @Throws(IOException::class)
    fun readId(): String {
        val bytes = ByteArray(4)
        (input as CountingReader).readFully(bytes)
        return String(bytes, Charsets.US_ASCII)
    }

    @Throws(IOException::class)
    fun readSize(): Int = readIntLittleEndian()

    @Throws(IOException::class)
    fun readIntLittleEndian(): Int {
        val reader = input as CountingReader
        val b0 = reader.readUnsignedByte()
        val b1 = reader.readUnsignedByte()
        val b2 = reader.readUnsignedByte()
        val b3 = reader.readUnsignedByte()
        return b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
    }

    @Throws(IOException::class)
    fun readShortLittleEndian(): Int {
        val reader = input as CountingReader
        return reader.readUnsignedByte() or (reader.readUnsignedByte() shl 8)
    }

    @Throws(IOException::class)
    fun skip(count: Int) {
        (input as CountingReader).skipBytes(count)
    }
}
