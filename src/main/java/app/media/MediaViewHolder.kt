package app.media

/**
 * A sequence of values walked lazily; every iterator() call walks it again.
 */
interface MediaViewHolder {
    operator fun iterator(): Iterator<Any?>
}
