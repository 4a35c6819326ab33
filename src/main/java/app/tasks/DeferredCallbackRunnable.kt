package app.tasks

/** Hands [value] to [callback] on the thread that runs it; kind names the caller. */
class DeferredCallbackRunnable(private val kind: Int, private val callback: (Any?) -> Unit, private val value: Any?) : Runnable {
    override fun run() {
        callback(value)
    }
}
