// Stands in for a RIFF file reader's "inst" (instrument) chunk; its body is skipped.
package chunks

class InstChunk : Chunk() {
    companion object {
        const val ID = "inst"
    }
}
