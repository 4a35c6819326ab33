// Stands in for the media-player library's condition variable (a gate that threads wait on
// until it is opened).
package sync

class IteratorState {
    private var open = false

    /** Opens the gate and wakes every waiting thread. */
    @Synchronized
    fun signal() {
        open = true
        (this as Object).notifyAll()
    }
}
