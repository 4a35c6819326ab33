package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/** Creates coroutines from suspend blocks held as plain two-argument functions. */
object CoroutineStarter {

    /**
     * A new, not yet started coroutine running [block] with [receiver]; its result goes to
     * [completion]. [block] must be a suspend function of one argument.
     */
    @JvmStatic
    fun createCoroutine(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation<Any?>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)
    }

    /** [continuation] wrapped by its context's dispatcher, if it has one. */
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        return continuation.intercepted()
    }
}
