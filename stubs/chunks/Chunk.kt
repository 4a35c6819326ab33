// Stands in for a RIFF file reader's chunk: its size and flags; a chunk of an unknown kind reads
// nothing, and its body is skipped.
package chunks

import riff.ChunkReader
import java.io.IOException

open class Chunk {
    @JvmField
    var size = 0
    @JvmField
    var flags: Byte = 0

    @Throws(IOException::class)
    open fun read(reader: ChunkReader) {
    }
}
