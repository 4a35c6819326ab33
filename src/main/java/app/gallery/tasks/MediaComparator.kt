package app.gallery.tasks

import selection.Candidate

/**
 * Orders candidates by rank, best (lowest) first, so candidates of equal rank end up next to
 * each other. kind tags the call site.
 */
class MediaComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        Integer.compare((first as Candidate).rank, (second as Candidate).rank)
}
