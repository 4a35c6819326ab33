/*
 * Continuation base that takes its coroutine context from the completion unless given one, and
 * lazily wraps itself with the context's interceptor. intercepted() caches that wrapper, and
 * releaseIntercepted() hands it back and leaves CompletedContinuation in the slot.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@Suppress("LeakingThis")
abstract class InterceptingContinuation(
    private val _context: CoroutineContext?, completion: Continuation<Any?>?
) : AbstractContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> {
        // With no interceptor this itself is cached.
        return intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this)
            ?: this).also {
            intercepted = it
        }
    }

    override fun releaseIntercepted() {
        val i = intercepted
        if (i != null && i !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(i)
        }
        // Set even when nothing was wrapped.
        intercepted = CompletedContinuation
    }
}
