// Stands in for the media-player library's shaded immutable list (of, copyOf, builder).
package collect

import java.util.Collections

class ImmutableList<E>(items: List<E>) : AbstractList<E>() {
    private val items: List<E> = Collections.unmodifiableList(ArrayList(items))

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        @JvmStatic
        fun <E> of(): ImmutableList<E> = ImmutableList(emptyList())

        /**
         * Null elements are kept here, whereas the library's copyOf throws NullPointerException on
         * them.
         */
        @JvmStatic
        fun <E> copyOf(items: Collection<E>): ImmutableList<E> = ImmutableList(items.toList())

        @JvmStatic
        fun <E> builder(): ListBuilder<E> = ListBuilder()
    }
}
