// Stands in for a RIFF file reader's "fmt " chunk: the audio format, channel count, sample rate,
// byte rate, block alignment and bits per sample.
package chunks

import riff.ChunkReader
import java.io.IOException

class FormatChunk : Chunk() {
    @JvmField
    var audioFormat = 0
    @JvmField
    var channels = 0
    @JvmField
    var sampleRate = 0
    @JvmField
    var byteRate = 0
    @JvmField
    var blockAlign = 0
    @JvmField
    var bitsPerSample = 0

    @Throws(IOException::class)
    override fun read(reader: ChunkReader) {
        audioFormat = reader.readShortLittleEndian()
        channels = reader.readShortLittleEndian()
        sampleRate = reader.readIntLittleEndian()
        byteRate = reader.readIntLittleEndian()
        blockAlign = reader.readShortLittleEndian()
        bitsPerSample = reader.readShortLittleEndian()
    }

    companion object {
        const val ID = "fmt "
    }
}
