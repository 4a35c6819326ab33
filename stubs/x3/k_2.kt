// Stands in for a shortened-name library helper: b compares two keys.
package x3

object k_2 {
    @JvmStatic
    fun b(first: Long, second: Long): Int = java.lang.Long.compare(first, second)
}
