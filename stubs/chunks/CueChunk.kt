// Stands in for a RIFF file reader's "cue " (cue points) chunk; its body is skipped.
package chunks

class CueChunk : Chunk() {
    companion object {
        const val ID = "cue "
    }
}
