package listutil

object ArrayConverter {

    /** The elements of [items] as a list, in order. */
    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> {
        return items.asList()
    }
}
