/*
 * Copies the outcome of the task it is attached to onto source, so a task made from that source
 * finishes the way this one does.
 */
package concurrency

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Hands a finished task's result or failure on to [source] (kind 2). */
class ForwardingContinuation<T>(private val source: TaskCompletionSource<*>, private val kind: Int) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? {
        @Suppress("UNCHECKED_CAST")
        val target = source as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            target.setResult(task.result)
        } else {
            target.setException(task.exception!!)
        }
        // Returns null; the outcome travels only through source.
        return null
    }
}
