/*
 * Adapts a coroutine block, an iterator or an iterable to the MediaViewHolder iteration contract,
 * chosen by the variant passed to the constructor.
 */
package app.media

import functions.ListCallback
import kotlin.coroutines.Continuation
import coroutines.CoroutineStarter as CoroutineUtils

class SequenceWrapper<T : Any>: MediaViewHolder {

    // 0: built from a coroutine block, 1: wraps an iterator, otherwise wraps an iterable
    val variant: Int
    val value: Any

    constructor(value: Any, variant: Int) {
        this.variant = variant
        this.value = value
    }

    override fun iterator(): Iterator<T> {
        return when (variant) {
            0 -> {
                val block = value as ListCallback
                val iterator = BuilderIterator<T>()
                // Each call builds a new coroutine with the iterator as both receiver and
                // completion, and stores its continuation on that iterator.
                iterator.continuation = CoroutineUtils.createCoroutine(block, iterator, iterator as Continuation<Any?>)
                iterator
            }
            // The same iterator is returned on every call, so this variant can be traversed only
            // once.
            1 -> value as Iterator<T>
            else -> (value as Iterable<T>).iterator()
        }
    }
}
