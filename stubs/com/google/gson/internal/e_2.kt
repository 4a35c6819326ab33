// Stands in for library pieces a shrinker merged under this name: a text joiner (kind 8: joins
// parts with the separator), a named marker object (kind 5, e.g. the flow's NULL marker) and the
// in-app update library's log line format (h).
package com.google.gson.internal

import java.util.Locale

class e_2(private val text: String, private val kind: Int, private val flag: Boolean = false) {

    /** Kind 8: the parts' strings joined with the separator, e.g. ["a", "b"] to "a\r\nb". */
    fun c(parts: List<*>): String = parts.joinToString(text)

    override fun toString(): String = "<$text>"

    companion object {
        /** A log line: the tag, then the message with the arguments put into the format. */
        @JvmStatic
        fun h(tag: String?, format: String, vararg args: Any?): String {
            // An argument array handed over whole stands for the arguments themselves.
            val values = if (args.size == 1 && args[0] is Array<*>) args[0] as Array<*> else args
            return tag + " : " + String.format(Locale.US, format, *values)
        }
    }
}
