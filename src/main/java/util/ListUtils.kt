package util

object ListUtils {

    /** The first element, or [defaultValue] when the list is null or empty. */
    @JvmStatic
    fun <T> firstOrDefault(items: List<T>?, defaultValue: T?): T? {
        return if (items == null || items.isEmpty()) defaultValue else items[0]
    }

    /** The last element; throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun <T> last(items: List<T>): T {
        if (items.isEmpty()) throw NoSuchElementException("List is empty.")
        return items[items.size - 1]
    }
}
