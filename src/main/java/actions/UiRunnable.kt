package actions

/**
 * Hands the outcome of a media scan to [callback] on the thread that runs it: kind 0 when no scan
 * was made (false), kind 1 when the scan ran (true).
 */
class UiRunnable(private val kind: Int, private val callback: (Any) -> Any?) : Runnable {
    override fun run() {
        callback(kind != 0)
    }
}
