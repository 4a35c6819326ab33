// Stands in for a RIFF file reader's "slnt" (silence) chunk; its body is skipped.
package chunks

class SampleChunk : Chunk() {
    companion object {
        const val ID = "slnt"
    }
}
