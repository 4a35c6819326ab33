// Stands in for the media-player library's shaded natural ordering.
package collect

class NaturalOrder private constructor() : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = (a as Comparable<Any?>).compareTo(b)

    companion object {
        @JvmField
        val INSTANCE = NaturalOrder()
    }
}
