package task

/** Held by the similar-photo preview screens (kinds 11 and 19); nothing is run through it yet. */
class ScrollTask(private val owner: Any, private val kind: Int)
