// Stands in for the media-player library's assertion and trace helpers (checks, log, systrace
// sections), handing on to android.util.Log and android.os.Trace.
package util

import android.os.Trace
import android.util.Log

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) throw NullPointerException()
        return reference
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun beginSection(sectionName: String) {
        Trace.beginSection(sectionName)
    }

    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }
}
