package ic

object t_2 {

    /** The size of [items] when it is a collection, else [default]. */
    @JvmStatic
    fun I(items: Iterable<*>, default: Int): Int {
        return if (items is Collection<*>) items.size else default
    }
}
