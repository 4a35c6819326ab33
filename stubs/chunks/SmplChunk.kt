// Stands in for a RIFF file reader's "smpl" (sampler) chunk; its body is skipped.
package chunks

class SmplChunk : Chunk() {
    companion object {
        const val ID = "smpl"
    }
}
