// Stands in for a RIFF file reader's "data" (sample data) chunk; its body is skipped.
package chunks

class DataChunk : Chunk() {
    companion object {
        const val ID = "data"
    }
}
