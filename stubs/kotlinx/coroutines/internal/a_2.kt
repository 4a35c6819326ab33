// Stands in for kotlinx.coroutines' internal "resume a (dispatched) continuation" helper, left
// under a short name by the shrinker: the continuation resumes with the value; a dispatched one
// hands the resume to its dispatcher itself.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation

object a_2 {
    @JvmStatic
    fun <T> d(continuation: Continuation<T>, value: T, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }
}
