// Stands in for an HTTP library's URL helper (renamed): where the next delimiter stands.
package urls

object UrlCodec {
    /** The index of the first of [delimiters] in [input] from [start] up to [end], or [end] when none. */
    @JvmStatic
    fun delimiterOffset(input: String, start: Int, end: Int, delimiters: String): Int {
        for (i in start until end) {
            if (delimiters.indexOf(input[i]) != -1) {
                return i
            }
        }
        return end
    }
}
