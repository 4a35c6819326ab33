package app.media

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Iterator over the values a builder block yields: the block runs as a coroutine (continuation)
 * until it yields a value (state 3) or hands over a whole iterator (pendingIterator, state 2),
 * and is resumed when the next value is asked for. state: 0 nothing ready, 1 walking
 * pendingIterator, 2 pendingIterator has a value ready, 3 a yielded value is ready, 4 done,
 * 5 the block is running.
 */
class BuilderIterator<T> : SequenceBuilder<T>(), Iterator<T>, Continuation<Unit> {
    var state = 0
    var nextValue: T? = null
    var pendingIterator: Iterator<Any?>? = null
    var continuation: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                0 -> {}
                1 -> {
                    if (pendingIterator!!.hasNext()) {
                        state = 2
                        return true
                    }
                    pendingIterator = null
                }
                2, 3 -> return true
                4 -> return false
                else -> throw IllegalStateException("Unexpected state of the iterator: $state")
            }
            state = 5
            val step = continuation!!
            continuation = null
            step.resumeWith(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        when (state) {
            0, 1 -> {
                if (!hasNext()) throw NoSuchElementException()
                return next()
            }
            2 -> {
                state = 1
                return pendingIterator!!.next() as T
            }
            3 -> {
                state = 0
                val result = nextValue as T
                nextValue = null
                return result
            }
            else -> throw IllegalStateException("Unexpected state of the iterator: $state")
        }
    }

    override suspend fun yieldValue(value: T) {
        nextValue = value
        state = 3
        return suspendCoroutineUninterceptedOrReturn { frame ->
            continuation = frame
            COROUTINE_SUSPENDED
        }
    }

    // The block has ended, normally or with an exception that is passed on to the caller.
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = 4
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
