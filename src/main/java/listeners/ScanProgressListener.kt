package listeners

/** Told when a queued piece of work (a scan, a banner) has completed. */
fun interface ScanProgressListener {
    fun onComplete()
}
