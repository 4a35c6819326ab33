// Stands in for the image library's disk LRU cache as the merged clean-up task reaches it: the
// cache's files in one directory, its journal writer (null once closed), trimming to the size
// limit, and the journal rewrite once enough redundant operations have piled up.
package cache

import java.io.File
import java.io.FileWriter
import java.io.Writer

class DiskCache(private val directory: File, private val maxSize: Long) {
    @JvmField
    var writer: Writer? = FileWriter(File(directory, JOURNAL), true)

    /** Journal lines that no longer describe a live entry. */
    @JvmField
    var operationCount = 0

    private fun entries(): List<File> =
        directory.listFiles()?.filter { it.isFile && it.name != JOURNAL }.orEmpty()

    /** Deletes the least recently written files until the cache fits its size limit. */
    fun trim() {
        var size = entries().sumOf { it.length() }
        for (file in entries().sortedBy { it.lastModified() }) {
            if (size <= maxSize) break
            size -= file.length()
            if (file.delete()) operationCount++
        }
    }

    fun needsRebuild(): Boolean = operationCount >= 2000 && operationCount >= entries().size

    /** Rewrites the journal with one line per live entry. */
    fun rebuild() {
        writer?.close()
        val journal = FileWriter(File(directory, JOURNAL), false)
        for (file in entries()) journal.write("CLEAN " + file.name + " " + file.length() + "\n")
        journal.flush()
        writer = journal
    }

    companion object {
        const val JOURNAL = "journal"
    }
}
