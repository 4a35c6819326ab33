// Stands in for a RIFF file reader's "LIST" (list of sub-chunks) chunk; its body is skipped.
package chunks

class ListChunk : Chunk() {
    companion object {
        const val ID = "LIST"
    }
}
