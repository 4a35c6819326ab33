// Stands in for the coroutines library's scope coroutine (left under a short name by the
// shrinker): D completes it with a proposed result, which becomes its state.
package kotlinx.coroutines.internal

class r_2<T> {
    @JvmField
    var state: Any? = null

    fun D(proposedUpdate: Any?): Any? {
        state = proposedUpdate
        return state
    }
}
