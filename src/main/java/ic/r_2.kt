package ic

/** Collection copies. */
object r_2 {

    /** The elements of [items] as a new list, in order. */
    @JvmStatic
    fun <T> b0(items: Iterable<T>): List<T> {
        return items.toList()
    }

    /** Adds every element of [items] to [destination] and returns it. */
    @JvmStatic
    fun <T, C : MutableCollection<in T>> Z(items: Iterable<T>, destination: C): C {
        for (item in items) destination.add(item)
        return destination
    }
}
