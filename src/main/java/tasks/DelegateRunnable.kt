package tasks

import java.util.concurrent.atomic.AtomicBoolean

/** Runs work handed to it; finished tells whether the last run has ended. */
class DelegateRunnable {
    @JvmField
    val finished = AtomicBoolean(false)
}
