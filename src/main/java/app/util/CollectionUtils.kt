package app.util

/**
 * Null-safe list and set helpers shared by the adapters and screens.
 */
object CollectionUtils {

    /** A copy of [items] as a list; null gives an empty list. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>?): List<T> {
        return items?.toList() ?: emptyList()
    }

    /** Whether [items] holds [element]; a null collection holds nothing. */
    @JvmStatic
    fun <T> contains(items: Iterable<T>?, element: T): Boolean {
        return items != null && items.contains(element)
    }

    /** The first element; throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun <T> first(items: List<T>): T {
        if (items.isEmpty()) throw NoSuchElementException("List is empty.")
        return items[0]
    }

    /** The element at [position], or null when it is out of range. */
    @JvmStatic
    fun <T> getOrNull(position: Int, items: List<T>): T? {
        return if (position >= 0 && position < items.size) items[position] else null
    }

    /** A list backed by a copy of [items]. */
    @JvmStatic
    fun <T> asList(items: Array<T>): ArrayList<T> {
        return ArrayList(items.asList())
    }
}
