/*
 * Each check throws a bare exception with no message when it fails. Log calls write to the Android
 * log, and every beginSection needs a matching endSection.
 */
package util

import android.os.Trace
import android.util.Log

/**
 * Argument checks, logging and trace sections used by the codec and media code.
 */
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
        Log.d(tag, message)
    }

    @JvmStatic
    fun beginSection(sectionName: String) {
        Trace.beginSection(sectionName)
    }

    /**
     * Closes the most recent open section; Android requires this call on the same thread that
     * called beginSection.
     */
    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }
}
