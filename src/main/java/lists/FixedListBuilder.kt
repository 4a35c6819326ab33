package lists

/** Collects lines in order and hands them out as a FixedList. */
class FixedListBuilder {
    private val items = ArrayList<String>()

    fun add(item: String): FixedListBuilder {
        items.add(item)
        return this
    }

    fun build(): FixedList<String> = FixedList(ArrayList(items))
}
