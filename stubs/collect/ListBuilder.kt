// Stands in for the media-player library's shaded immutable list builder.
package collect

class ListBuilder<E> {
    private val items = ArrayList<E>()

    fun add(item: E): ListBuilder<E> {
        items.add(item)
        return this
    }

    fun build(): ImmutableList<E> = ImmutableList(items)
}
