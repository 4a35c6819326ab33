package lists

/** A list that does not change once built. */
class FixedList<T>(private val items: List<T>) : AbstractList<T>() {

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]

    companion object {
        @JvmStatic
        fun <T> empty(): FixedList<T> = FixedList(emptyList())
    }
}
