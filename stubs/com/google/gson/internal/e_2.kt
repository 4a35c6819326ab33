// Stands in for outside library pieces merged under the shrunk name e_2: a text joiner (kind 8,
// first is the separator), a named marker object (the three-argument constructor) and the log-line
// builder of Google Play's in-app update library (h).
package com.google.gson.internal

import java.util.Locale

class e_2(@JvmField val first: Any?, @JvmField val kind: Int) {

    constructor(name: String, kind: Int, flag: Boolean) : this(name, kind)

    /** The parts as text, joined by the separator held in first. */
    fun c(parts: Iterable<*>): String = parts.joinToString(first as String)

    companion object {
        /** The tag's prefix, then the message formatted from args (an array or a single value). */
        @JvmStatic
        fun h(prefix: String?, format: String, args: Any?): String {
            val values = if (args is Array<*>) args else arrayOf(args)
            val message = String.format(Locale.US, format, *values)
            return if (prefix.isNullOrEmpty()) message else "$prefix : $message"
        }
    }
}
