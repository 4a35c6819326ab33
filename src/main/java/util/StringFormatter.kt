package util

/**
 * Small string-building helpers, plus the linear interpolation the gesture views use.
 */
object StringFormatter {

    /** [prefix] followed by [value], e.g. a progress message ending in a count. */
    @JvmStatic
    fun format(value: Any?, prefix: String): String {
        return prefix + value
    }

    /** The three parts joined in order. */
    @JvmStatic
    fun format(first: String?, second: String?, third: String?): String {
        return first + second + third
    }

    @JvmStatic
    fun append(text: String?, suffix: String?): String {
        return text + suffix
    }

    @JvmStatic
    fun appendNumber(value: Int, prefix: String): String {
        return prefix + value
    }

    /** Appends [value] and [end] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /** The element at [index], or null when it is out of range. */
    @JvmStatic
    fun <T> getOrNull(items: List<T>, index: Int): T? {
        return if (index >= 0 && index < items.size) items[index] else null
    }

    /** (to - from) * fraction + start. */
    @JvmStatic
    fun interpolate(to: Float, from: Float, fraction: Float, start: Float): Float {
        return (to - from) * fraction + start
    }
}
