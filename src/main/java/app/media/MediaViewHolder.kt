package app.media

/** A sequence of values, read through a new iterator each time (not a view holder). */
interface MediaViewHolder {
    operator fun iterator(): Iterator<Any?>
}
