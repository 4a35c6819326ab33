// Stands in for a RIFF file reader's "bext" (broadcast extension) chunk; its body is skipped.
package chunks

class BextChunk : Chunk() {
    companion object {
        const val ID = "bext"
    }
}
