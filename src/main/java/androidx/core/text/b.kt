package androidx.core.text

import android.util.Log

object b {

    /** Logs [message] followed by [value] under [tag]. */
    @JvmStatic
    fun p(value: Int, message: String, tag: String) {
        Log.d(tag, message + value)
    }
}
