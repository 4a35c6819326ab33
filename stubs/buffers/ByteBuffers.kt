// Stands in for the image library's byte buffer helper: writes a buffer's remaining bytes to a
// file.
package buffers

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object ByteBuffers {
    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(buffer: ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            val channel = raf.channel
            channel.write(buffer)
            channel.force(false)
        }
    }
}
