package app.callback

object PathUtils {

    /** [text] without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: String): CharSequence {
        return text.trim()
    }

    @JvmStatic
    fun trimText(text: String): CharSequence {
        return text.trim()
    }

    /** Index of the last [needle] in [text], or -1; the search is case-sensitive. */
    @JvmStatic
    fun lastIndexOf(text: CharSequence, defaults: Int, needle: String): Int {
        return text.lastIndexOf(needle, text.length, false)
    }
}
