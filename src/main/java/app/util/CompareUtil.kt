package app.util

object CompareUtil {

    /** Null-safe equality: two nulls are equal. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        return if (first == null) second == null else first == second
    }
}
