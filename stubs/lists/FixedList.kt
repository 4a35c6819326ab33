// Stands in for the media-player library's shaded immutable list, as the RTSP code uses it.
package lists

import java.util.Collections

class FixedList<E>(items: List<E>) : AbstractList<E>() {
    private val items: List<E> = Collections.unmodifiableList(ArrayList(items))

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        @JvmStatic
        fun <E> empty(): FixedList<E> = FixedList(emptyList())
    }
}
