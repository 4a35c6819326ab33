package gallery.util

/**
 * Orders the group keys of the media grids: kinds 1 and 3 compare date keys (milliseconds as
 * text) by time, up and down; kinds 2 and 4 compare other keys as text, up and down.
 */
class GroupKeyComparator(private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return when (kind) {
            1 -> a.toLong().compareTo(b.toLong())
            3 -> b.toLong().compareTo(a.toLong())
            2 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }
}
