/*
 * Base for the receiver of a sequence-building coroutine. yieldAll passes a whole sequence's
 * iterator to the BuilderIterator and suspends the block.
 */
package app.media

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public sealed class SequenceBuilder<in T> {

    public abstract suspend fun yieldValue(value: T)

    public suspend fun yieldAll(string: MediaViewHolder) {
        val iterator = string.iterator()
        val builder = this as BuilderIterator<T>
        // An empty sequence returns at once, without touching the builder or suspending.
        if (!iterator.hasNext()) return
        // Hands the iterator to the builder and suspends.
        builder.pendingIterator = iterator
        builder.state = 2
        return suspendCoroutineUninterceptedOrReturn { frame ->
            builder.continuation = frame
            // Returning the marker suspends the caller, and the saved frame is what the builder
            // later resumes.
            COROUTINE_SUSPENDED
        }
    }
}
