// Stands in for a RIFF file reader's "note" (cue point note) chunk; its body is skipped.
package chunks

class NoteChunk : Chunk() {
    companion object {
        const val ID = "note"
    }
}
