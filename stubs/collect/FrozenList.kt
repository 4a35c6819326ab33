// Stands in for the media-player library's shaded immutable list as the analytics period queue
// holds it (a frozen copy of a list).
package collect

import java.util.Collections

class FrozenList private constructor(items: List<Any?>) : AbstractList<Any?>() {
    private val items: List<Any?> = Collections.unmodifiableList(ArrayList(items))

    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>): FrozenList = FrozenList(items.toList())
    }
}
