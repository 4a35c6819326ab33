// Stands in for the media-player library's extractor input: a stream read, skipped or peeked at
// without moving the read position.
package extractor

import java.io.IOException

interface ExtractorInput {
    @Throws(IOException::class)
    fun skipFully(length: Int)

    /** Returns false only when allowEndOfInput is set and the input ends first. */
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
