package scan

/**
 * Told once a queued piece of work (a banner load, a scan step) has finished.
 */
interface ScanProgressListener {
    fun onComplete()
}
