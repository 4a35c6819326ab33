package ui

/**
 * Runs a finished file job's callback on the UI thread, telling it the job is done. kind only
 * tags the call site (0 no media scan was needed, 1 after a media scan).
 */
class UiRunnable(private val kind: Int, private val callback: Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(true)
    }
}
