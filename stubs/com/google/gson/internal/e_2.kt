// Part of the stand-in for Google Play's in-app update library (shrunk name e_2): builds a log line
// for its logger, the tag's prefix then the formatted message.
package com.google.gson.internal

import java.util.Locale

object e_2 {
    @JvmStatic
    fun h(prefix: String?, format: String, args: Any?): String {
        val values = if (args is Array<*>) args else arrayOf(args)
        val message = String.format(Locale.US, format, *values)
        return if (prefix.isNullOrEmpty()) message else "$prefix : $message"
    }
}
