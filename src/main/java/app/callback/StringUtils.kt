/*
 * A null first argument equals only a null second one and never starts with a prefix. The two Text
 * variants only delegate.
 */
package app.callback

/**
 * Case-optional comparisons of paths and URIs, null-safe on the first argument.
 */
object StringUtils {

    @JvmStatic
    fun equalsIgnoreCase(first: String?, second: String?, ignoreCase: Boolean): Boolean {
        // For example, (null, null) gives true, ("A", "a", true) gives true and ("A", "a", false)
        // gives false.
        return first?.equals(second, ignoreCase) ?: (second == null)
    }

    @JvmStatic
    fun equalsText(first: String?, second: String?, ignoreCase: Boolean): Boolean {
        return equalsIgnoreCase(first, second, ignoreCase)
    }

    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean {
        return text != null && text.startsWith(prefix, ignoreCase)
    }

    @JvmStatic
    fun startsWithText(text: String?, prefix: String, ignoreCase: Boolean): Boolean {
        return startsWith(text, prefix, ignoreCase)
    }
}
