// Stands in for the coroutine library's mutex as the shrunk name g_2; hands on to kotlinx.coroutines' Mutex.
package kotlinx.coroutines.sync

class g_2(private val mutex: Mutex = Mutex()) {
    // Releases the lock held by owner (null for an anonymous holder).
    fun c(owner: Any?) {
        mutex.unlock(owner)
    }
}
