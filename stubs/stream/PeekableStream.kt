// Stands in for the media-player library's data reader that can peek ahead and reset to a mark.
package stream

import java.io.IOException
import java.io.InputStream

interface PeekableStream {
    fun length(): Int
    fun close()
    @Throws(IOException::class)
    fun getInputStream(): InputStream
    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
    @Throws(IOException::class)
    fun skip(count: Long): Long
    @Throws(IOException::class)
    fun available(): Int
    @Throws(IOException::class)
    fun reset()
    @Throws(IOException::class)
    fun peek(): Byte
}
