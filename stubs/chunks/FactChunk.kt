// Stands in for a RIFF file reader's "fact" (sample count) chunk; its body is skipped.
package chunks

class FactChunk : Chunk() {
    companion object {
        const val ID = "fact"
    }
}
