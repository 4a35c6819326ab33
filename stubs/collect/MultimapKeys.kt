// Stands in for the media-player library's shaded multimap builder: sorted keys, each with a list
// of values in insertion order.
package collect

import java.util.TreeMap

class MultimapKeys(private val keyOrder: Comparator<Any?>) {
    fun listValues(): MultimapKeys = this

    fun build(): ListMultimap = ListMultimap(keyOrder)

    class ListMultimap(keyOrder: Comparator<Any?>) {
        private val map = TreeMap<Any?, MutableList<Any?>>(keyOrder)

        fun put(key: Any?, value: Any?): Boolean = map.getOrPut(key) { ArrayList() }.add(value)

        /** Every value, by key order and then insertion order. */
        fun values(): List<Any?> = map.values.flatten()
    }
}
