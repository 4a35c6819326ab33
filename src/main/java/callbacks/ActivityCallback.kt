package callbacks

import listeners.ScanProgressListener

/** Told when a screen's banner is in place (kind 24: the tag list); nothing more is needed then. */
class ActivityCallback(private val owner: Any, private val kind: Int) : ScanProgressListener {
    override fun onComplete() {
    }
}
